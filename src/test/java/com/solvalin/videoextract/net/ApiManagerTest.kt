/*
 * Every test starts the local server on a free port and writes its address into the
 * "videoextract.server" system property before making any ApiManager call. Most calls answer with
 * LiveData, and await observes it while idling the main looper until a value arrives. Tests then
 * check the parsed beans, in some cases through ApiObserver or ApiOb to see how a response is
 * split into success and failure. The server's content is set up per test with put and setPaid.
 */
package com.solvalin.videoextract.net

import java.time.Instant
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.bean.GeneralBasicBean
import com.solvalin.videoextract.bean.Message
import com.solvalin.videoextract.bean.MessagesBean
import com.solvalin.videoextract.bean.QQLogin
import localserver.LocalApiServer
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/** The net layer (ApiManager, ApiService, the LiveData call adapter, DownloadUtil) against the local server. */
@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {
    /**
     * Base URL of this test's server, used to build the absolute addresses the parsers are
     * expected to produce.
     */
    private lateinit var base: String

    @Before
    fun startServer() {
        // Port 0 lets the server pick a free port; start answers the base URL to reach it.
        base = LocalApiServer.start(0)
        System.setProperty("videoextract.server", base)
    }

    /**
     * Observes forever, so no lifecycle owner is needed. The main looper is idled because LiveData
     * hands values over on it. The observer is removed afterwards, and the !! fails the test if
     * nothing arrived within 60 s.
     */
    private fun <T> await(live: LiveData<T>): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        live.observeForever(observer)
        val end = Instant.now().toEpochMilli() + 60_000
        while (value == null && Instant.now().toEpochMilli() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        live.removeObserver(observer)
        return value!!
    }

    @Test
    fun linkParsingAnswersTheAddressesInThePageOrAnError() {
        LocalApiServer.put("/share/v.html", "text/html", ("<html><title>测试视频</title><video poster=\"c.jpg\">" +
                "<source src=\"/media/clip.mp4\"></video></html>").toByteArray())
        LocalApiServer.put("/share/p.html", "text/html", "<img src=\"a.png\"><img src=\"/b.webp\">".toByteArray())
        // The link sits inside other share text and must be found there. Relative addresses
        // resolve against the page: "c.jpg" on /share/v.html becomes $base/share/c.jpg, and
        // "/media/clip.mp4" becomes $base/media/clip.mp4.
        val video = await(ApiManager.queryOrderbyBackground("看看这个 $base/share/v.html 复制打开")).data!!
        assertEquals("$base/media/clip.mp4", video.url)
        assertEquals("$base/share/c.jpg", video.cover)
        assertEquals("测试视频", video.title)
        val images = await(ApiManager.queryOrderbyBackground("$base/share/p.html")).data!!
        // A page with images but no video gives an empty url and the resolved image addresses in
        // page order.
        assertEquals("", images.url)
        assertEquals(listOf("$base/share/a.png", "$base/b.webp"), images.imageUrl)

        var failure: String? = null
        val observer = object : ApiObserver<All_Bean>() {
            override fun onSuccess(response: ApiResponse<All_Bean>?) {}
            override fun onFailure(status: Int, errorMsg: String?) { failure = "$status $errorMsg" }
        }
        // Empty input yields a response that ApiObserver reports as a failure with status 1.
        observer.onChanged(await(ApiManager.queryOrderbyBackground("")))
        assertTrue(failure!!.startsWith("1 "))
    }

    @Test
    fun ocrReadsThePostedImage() {
        // Test resource image, sent to the OCR call as Base64.
        val png = javaClass.classLoader!!.getResourceAsStream("ocr-sample.png").readBytes()
        var bean: GeneralBasicBean? = null
        object : ApiOb() {
            override fun onSuccess(data: Any?) { bean = data as GeneralBasicBean? }
            override fun onFailure(code: Int, msg: String) { throw AssertionError(msg) }
        }.onChanged(await(ApiManager.General_Basic(Base64Util.encode(png))))
        // The recognised lines are joined with no separator before comparing.
        assertEquals("VIDEO TOOLS 42", bean!!.words_result.joinToString("") { it.words })
    }

    @Test
    fun censorNamesTheListedWordsAndAiWritingAnswersFromThePrompt() {
        val censor = await(ApiManager.User_Defined("这是最好的剪辑工具，最好用")).resource!!
        // conclusionType is 2 for text that contains a listed word and 1 for clean text, as the
        // next call shows.
        assertEquals(2, censor.conclusionType)
        val hit = censor.data!![0].hits[0]
        assertEquals(listOf("最好"), hit.words)
        // Each hit position is a start and end index pair. "最好" occupies characters 2–3 and 10–11
        // of the input.
        assertEquals(listOf(listOf(2, 3), listOf(10, 11)), hit.wordHitPositions[0].positions)
        assertEquals(1, await(ApiManager.User_Defined("今天天气不错")).resource!!.conclusionType)

        val ask = MessagesBean(false, false, false, arrayListOf(Message("写一段春游文案", "user")), 1, "text", 0.8, 0.8)
        // The answer must contain the user's prompt.
        assertTrue(await(ApiManager.getText(ask)).resource!!.result!!.contains("写一段春游文案"))

        // speech recognition goes to the same server once redirected
        val asr = Request.Builder().url(ApiManager.redirect("https://asr.cloud.tencent.com/asr/flash/v1/1?voice_format=mp3"))
            .post(ByteArray(16).toRequestBody()).build()
        // Only the opening of the flash_result array is checked in the raw body.
        assertTrue(ApiManager.client.newCall(asr).execute().body!!.string().contains("\"flash_result\":[{"))
    }

    @Test
    fun hotListsComeFromTheDataFile() {
        // baidu is a property, not a call, yet it still answers LiveData.
        val baidu = await(ApiManager.baidu)
        assertTrue(baidu.isSuccess)
        assertEquals(listOf("城市夜景延时摄影教程", "手机拍照构图技巧", "短视频剪辑入门"), baidu.data!!.map { it.title })
        assertEquals(3, await(ApiManager.douyinhot()).data!!.size)
    }

    @Test
    fun membershipAndPaymentAnswerNoUntilTheTestSetsThem() {
        val context = RuntimeEnvironment.getApplication()
        // Three price amounts, in the order the server lists them.
        assertEquals(listOf(1990, 6800, 12800), await(ApiManager.getPrice()).data!!.map { it.amount })
        assertFalse(await(ApiManager.getVipMember("7")).data!!.isVIP)
        // Paying creates an order number on the server that stays unpaid until setPaid is called.
        val order = await(ApiManager.aLiPay(context, "7", "2")).data!!.order_no
        assertFalse(await(ApiManager.queryOrder(context, "7", order)).isSuccess)
        assertFalse(await(ApiManager.qQLogin("open-id", QQLogin("nick"), "token")).isSuccess)

        // Marks the order paid with a v_t value. queryOrder then returns that value, and
        // getVipMember reports VIP.
        LocalApiServer.setPaid(order, 1_900_000_000L)
        assertEquals(1_900_000_000L, await(ApiManager.queryOrder(context, "7", order)).data!!.v_t)
        assertTrue(await(ApiManager.getVipMember("7")).data!!.isVIP)
    }

    @Test
    fun downloadUtilWritesAServedFile() {
        // A seeded Random gives the same 200 000 bytes on every run.
        val clip = Random(5).nextBytes(200_000)
        LocalApiServer.put("/media/dl.mp4", "video/mp4", clip)
        // nanoTime in the name keeps the directory apart from those of earlier runs.
        val dir = File(System.getProperty("java.io.tmpdir"), "dl-" + System.nanoTime())
        // The download ends off the test thread. The latch counts down on success and on failure,
        // so a failure ends the wait early and then fails at saved!!.
        val done = CountDownLatch(1)
        var saved: File? = null
        var progress = 0
        DownloadUtil.get().download("$base/media/dl.mp4", dir.path, "clip.mp4", object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) { saved = file; done.countDown() }
            override fun onDownloading(p: Int) { progress = p }
            override fun onDownloadFailed(e: Exception?) { done.countDown() }
        })
        assertTrue(done.await(30, TimeUnit.SECONDS))
        // The last progress reported must be 100.
        assertEquals(100, progress)
        assertArrayEquals(clip, saved!!.readBytes())
        dir.deleteRecursively()
    }
}
