/*
 * Robolectric tests for getting a video or images out of a shared link, for turning a link or a
 * stored video into text, and for the link offer made from the player. Each test registers its
 * pages and files on the local API server under /s/, types or copies a link, taps through the
 * bindings, and waits with until for the background work to finish. It then checks the saved bytes
 * against the served bytes, the recorded link, and the usage counter for the job's type key. One
 * test checks that an exhausted free count opens the ad dialog, and that member status lets the
 * link check run.
 */
package com.solvalin.videoextract.ui.video

import android.content.Intent
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.solvalin.videoextract.ui.JobKit
import com.solvalin.videoextract.ui.JobKit.until
import localserver.LocalApiServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J1 link to video (and from the player of a cached video), J3 link to copy text, J5 video to text. */
@RunWith(RobolectricTestRunner::class)
class LinkExtractTest {
    /**
     * The local server's base URL; every link in these tests is built from it.
     */
    private lateinit var base: String
    /**
     * The clip's bytes, used both for serving the video and for comparing saved files against it.
     */
    private lateinit var clip: ByteArray

    @Before
    fun serve() {
        JobKit.folders()
        ConfigStore.mmkv.clearAll()
        // The video folder is emptied so that the single() and the file lookups below only see
        // files this test wrote.
        File(AppPaths.VIDEO_DIR).deleteRecursively()
        base = JobKit.serve()
        clip = JobKit.clip().readBytes()
        LocalApiServer.put("/s/clip.mp4", "video/mp4", clip)
        // The page names the video with the relative src "clip.mp4", which resolves against
        // /s/v.html to the clip registered just above.
        LocalApiServer.put("/s/v.html", "text/html", "<title>片子</title><video src=\"clip.mp4\"></video>".toByteArray())
    }

    @Test
    fun linkGivesTheVideoSavedToTheAlbum() {
        val a = Robolectric.buildActivity(VideoExtractActivity::class.java,
            Intent().putExtra("type", "VIDEO_TAG_EXTRACT")).setup().get()
        // The link is surrounded by other text, so the screen has to pick the URL out of the
        // shared message.
        a.binding.viewEdLink.setText("看看 $base/s/v.html 复制打开")
        a.binding.viewSubmitLink.performClick()
        until { a.videoUrl.isNotEmpty() }
        assertEquals("片子", a.binding.viewTitle.text.toString())
        // Settings were cleared before the test, so one extraction gives a count of exactly 1.
        assertEquals(1, CounterUtils.getCount("VIDEO_TAG_EXTRACT"))
        a.binding.saveToVideo.performClick()
        until { a.saved }
        // Only the file whose name ends in the saved suffix is checked, and it must be
        // byte-for-byte the served clip.
        val saved = File(AppPaths.VIDEO_DIR).listFiles()!!.single { it.name.endsWith("提取无水印.mp4") }
        assertArrayEquals(clip, saved.readBytes())
    }

    @Test
    fun linkCopyTextDownloadsTheVideoAndOpensTheTextScreen() {
        val a = Robolectric.buildActivity(UrlVideoExtractActivity::class.java).setup().get()
        a.binding.viewEdLink.setText("$base/s/v.html")
        a.binding.viewSubmitLink.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept and
        // not polled again.
        until { next = next ?: shadowOf(a).nextStartedActivity; next != null }
        assertEquals(VideoTextActivity::class.java.name, next!!.component!!.className)
        // The type extra carries the path of the downloaded video, not a tag.
        assertArrayEquals(clip, File(next!!.getStringExtra("type")!!).readBytes())
        // The link is recorded exactly once.
        assertEquals("$base/s/v.html", a.links.single().url)
    }

    @Test
    fun linkCopyTextOfAnImagePostSaysSoAndFreesTheScreen() {
        // The page holds an image and no video.
        LocalApiServer.put("/s/p.html", "text/html", "<img src=\"a.png\">".toByteArray())
        // Clears the toast a previous test's app left in ToastUtils, so the toast here comes from
        // this screen.
        com.huawei.hms.videoeditor.ui.misc.ToastUtils.toast = null // the shared toast of an earlier test's app
        val a = Robolectric.buildActivity(UrlVideoExtractActivity::class.java).setup().get()
        a.binding.viewEdLink.setText("$base/s/p.html")
        a.binding.viewSubmitLink.performClick()
        until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "此链接无法生成视频！" }
        // After the failure, the progress dialog must no longer be showing.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun videoTextRecognizesTheSpeechOfTheVideo() {
        // The clip is written into the video folder and its path is passed as the type extra.
        val video = File(AppPaths.VIDEO_DIR, "v.mp4").apply { parentFile!!.mkdirs(); writeBytes(clip) }
        val a = Robolectric.buildActivity(VideoTextActivity::class.java,
            Intent().putExtra("type", video.path)).setup().get()
        a.binding.viewSubmit.performClick()
        until { a.binding.viewFeed.text.isNotEmpty() }
        assertTrue(a.binding.viewFeed.text.startsWith("【本地识别替身】"))
        // Recognition counts under VIDEO_TAG_URL_TEXT, not under the extraction key.
        assertEquals(1, CounterUtils.getCount("VIDEO_TAG_URL_TEXT"))
    }

    @Test
    fun playerOffersTheCopiedLinkAndDownloadsIt() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The link is on the clipboard before the player is created, so the screen can find it
        // when it starts.
        app.getSystemService(android.content.ClipboardManager::class.java)
            .setPrimaryClip(android.content.ClipData.newPlainText("", "$base/s/v.html"))
        val cached = File.createTempFile("cache", ".mp4").apply { writeBytes(clip) }
        val a = Robolectric.buildActivity(VideoPlayLinksActivity::class.java,
            Intent().putExtra("type", cached.path)).setup().get()
        // Runs the main-looper tasks due within 300 ms; the confirm dialog the next line taps has
        // to be up by then.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.solvalin.videoextract.tools.view.ConfirmDialog).binding.viewConfirm.performClick()
        // videoPath moves off the cached file once the download from the link is done.
        until { a.videoPath != cached.path }
        assertArrayEquals(clip, File(a.videoPath!!).readBytes())
        assertEquals(1, CounterUtils.getCount("VIDEO_TAG_EXTRACT"))
        assertEquals("$base/s/v.html", a.links.single().url)
    }

    @Test
    fun spentFreeUsesAskForTheAdUnlessMemberAndABadLinkTellsWhy() {
        // Stores 2 under the extraction key; with that, the first tap opens a dialog holding
        // tv_Review instead of checking the link.
        ConfigStore.putInt(2, "VIDEO_TAG_EXTRACT")
        val a = Robolectric.buildActivity(VideoExtractActivity::class.java,
            Intent().putExtra("type", "VIDEO_TAG_EXTRACT")).setup().get()
        a.binding.viewEdLink.setText("没有链接")
        a.binding.viewSubmitLink.performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.solvalin.videoextract.R.id.tv_Review) != null)
        // Once LoginSatus holds UserIsVip, the same tap goes on to check the link, which contains
        // no URL, so the toast gives the reason.
        ConfigStore.put("UserIsVip", "LoginSatus")
        a.binding.viewSubmitLink.performClick()
        until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("链接无效") == true }
        assertTrue(a.videoUrl.isEmpty())
    }

    @Test
    fun imagePostShowsItsImagesAndSavesThem() {
        // A single 32x24 test-pattern image, served under two names.
        val png = JobKit.make(".png", "-f", "lavfi", "-i", "testsrc=size=32x24", "-frames:v", "1").readBytes()
        LocalApiServer.put("/s/a.png", "image/png", png)
        LocalApiServer.put("/s/b.png", "image/png", png)
        LocalApiServer.put("/s/p.html", "text/html", "<title>图集</title><img src=\"a.png\"><img src=\"b.png\">".toByteArray())
        val a = Robolectric.buildActivity(VideoExtractActivity::class.java,
            Intent().putExtra("type", "VIDEO_TAG_EXTRACT")).setup().get()
        a.binding.viewEdLink.setText("$base/s/p.html")
        a.binding.viewSubmitLink.performClick()
        // Both images of the post are found before the counter and the save are checked.
        until { a.imageUrls.size == 2 }
        assertEquals(1, CounterUtils.getCount("VIDEO_TAG_EXTRACT"))
        a.binding.saveSrc.performClick()
        // The save is done when there are two history entries and each one is a file as long as
        // the served image.
        until { a.urlHistory.size == 2 && a.urlHistory.all { File(it).length() == png.size.toLong() } }
    }
}
