/*
 * Robolectric tests that drive the copy-writing screens through their bindings and check what each
 * one produces. One test sends a prompt to the AI creation screen against a local server, then
 * hands the result to the editor and reads back the file the editor saves. Another checks that a
 * detected word is coloured red and reported in a toast. The last taps each button on the
 * copy-extraction hub and checks which screen and type extra it starts. Each test starts from
 * cleared folders, cleared key-value settings and a running local server.
 */
package com.solvalin.videoextract.ui

import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.solvalin.videoextract.ui.image.ImageListActivity
import com.solvalin.videoextract.ui.text.EditingCopyActivity
import com.solvalin.videoextract.ui.text.IntelligentCreationActivity
import com.solvalin.videoextract.ui.video.UrlVideoExtractActivity
import com.solvalin.videoextract.ui.video.VideoListActivity
import com.solvalin.videoextract.ui.JobKit.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J39 AI copy, J40 edit copy, J41 prohibited words, J42 copy-extraction hub. */
@RunWith(RobolectricTestRunner::class)
class CopyJobsTest {
    /**
     * Set from JobKit.serve() before each test.
     */
    private lateinit var base: String

    @Before
    fun serve() {
        // Folders, stored settings and the server are reset in this order before every test, so
        // nothing saved by an earlier test reaches the next one.
        JobKit.folders()
        // clearAll wipes every key in the MMKV store, which resets any counters or flags an
        // earlier test left behind.
        ConfigStore.mmkv.clearAll()
        base = JobKit.serve()
    }


    /** Text of the file behind the last row of the media store's downloads. */
    private fun savedText(c: android.content.Context): String = c.contentResolver.query(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI,
        arrayOf(android.provider.MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToLast(); File(it.getString(0)).readText() }

    @Test
    fun aiWritesTheCopyAndTheEditorSavesIt() {
        // The Qianfan library reads its settings from the env file named by QIANFAN_DOT_ENV_CONFIG_FILE (pom).
        val front = localserver.LocalApiServer.startFront()
        // The env file is written before the activity is built, so the library already sees the
        // local front server's address; both keys are set to "local".
        File(System.getenv("QIANFAN_DOT_ENV_CONFIG_FILE")).writeText("QIANFAN_BASE_URL=$front\nQIANFAN_AK=local\nQIANFAN_SK=local\n")
        // The type extra TEXT_TAG_06 selects which kind of copy the creation screen asks for.
        val a = Robolectric.buildActivity(IntelligentCreationActivity::class.java, Intent().putExtra("type", "TEXT_TAG_06")).setup().get()
        a.binding.edtText.setText("爆炒大明虾")
        // The progress value becomes the length in the request: 800 here shows up as "800字左右" at
        // the end of the generated text.
        a.binding.prossBar.progress = 800
        a.binding.viewSave.performClick()
        // The bottom bar only becomes visible once the reply has arrived, so the assertions after
        // this point see the finished text.
        until { a.binding.llBottom.visibility == android.view.View.VISIBLE }
        assertTrue(a.binding.viewText.text.toString().endsWith("写成的文案：爆炒大明虾，800字左右"))
        a.binding.tvEdt.performClick()
        // nextStartedActivity removes the intent from the queue, so the editor below is built from
        // exactly the intent the creation screen sent.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(EditingCopyActivity::class.java.name, next.component!!.className)

        val edit = Robolectric.buildActivity(EditingCopyActivity::class.java, next).setup().get()
        edit.binding.edtText.append("！")
        edit.binding.tvSave.performClick()
        // The saved download must be the generated text plus the one appended character, so the
        // editor both received the text and kept the edit.
        assertEquals(a.binding.viewText.text.toString() + "！", savedText(edit))
        // Saving also finishes the editor.
        assertTrue(edit.isFinishing)
    }

    @Test
    fun prohibitedWordsAreMarked() {
        val a = Robolectric.buildActivity(ProhibitedWordDetectionActivity::class.java).setup().get()
        a.binding.viewFeed.setText("这是最好的剪辑工具")
        a.binding.viewSubmit.performClick()
        // The check runs only after the result has arrived, because the marking and the toast
        // depend on it.
        until { a.result != null }
        // The text has nine characters, so spans are taken over the whole text; single() also
        // fails if more than one word is marked.
        val span = a.binding.viewFeed.text.getSpans(0, 9, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
        // Two characters come before the marked word, so the span starts at index 2.
        assertEquals(2, a.binding.viewFeed.text.getSpanStart(span))
        assertEquals("检测到违禁词：最好", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hubOpensTheSources() {
        val app = RuntimeEnvironment.getApplication()
        // The external dir and the storage permission are set up before the hub is created.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val a = Robolectric.buildActivity(CopyExtractionActivity::class.java).setup().get()
        a.binding.btnVideoText.performClick()
        // Each check comes straight after its tap, and nextStartedActivity removes the intent it
        // returns, so each block sees only that button's intent.
        shadowOf(a).nextStartedActivity.let {
            assertEquals(VideoListActivity::class.java.name, it.component!!.className)
            assertEquals("COPYEXTRACTION", it.getStringExtra("type"))
        }
        a.binding.btnImageText.performClick()
        shadowOf(a).nextStartedActivity.let {
            assertEquals(ImageListActivity::class.java.name, it.component!!.className)
            assertEquals("PICTURE_TEXT", it.getStringExtra("type"))
        }
        a.binding.btnUrlText.performClick()
        // The URL button is only checked for its target screen, not for a type extra.
        assertEquals(UrlVideoExtractActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
