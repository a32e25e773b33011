/*
 * Checks that text typed in the add-text dialog is drawn into the saved video's pixels. The tool
 * is opened through the list, the dialog's field is filled and confirmed, and saving starts the
 * details screen on the output. The first frames of the input and output are decoded to grey bytes
 * and compared, and native graphics mode makes the text really render into pixels.
 */
package com.solvalin.videoextract.ui.video

import android.widget.EditText
import android.widget.TextView
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.solvalin.videoextract.ui.video.LocalToolSteps.nextStarted
import com.solvalin.videoextract.ui.video.LocalToolSteps.openFromList
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J13: text typed in the add-text dialog, placed as a sticker, burned into the video by ffmpeg. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoAddTextTest {
    /** The first frame as 8-bit grey pixels. */
    private fun frame(path: String): ByteArray {
        // rawvideo with gray writes one byte per pixel to stdout, so a 320x240 frame is 76,800
        // bytes.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-").start()
        // All of stdout is read before waitFor so the pipe cannot fill and stall ffmpeg.
        return p.inputStream.readBytes().also { p.waitFor() }
    }

    @Test
    fun typedTextIsBurnedIntoTheVideo() {
        val open = openFromList("VIDEO_TAG_ADDTEXT")
        assertEquals(VideoAddTextActivity::class.java.name, open.component!!.className)
        val a = Robolectric.buildActivity(VideoAddTextActivity::class.java, open).setup().get()
        File(AppPaths.TEMP_DIR).mkdirs() // the app's external cache dir, which Android makes for it
        a.binding.imAddText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.sample_text).setText("HELLO WORLD")
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        a.binding.saveVideoT.performClick()
        val out = File(nextStarted("the captioned video", VideoDetailsActivity::class.java).getStringExtra("type")!!)
        // The output must sit in DCIM/videoextract, and its name must carry the expected marker.
        assertTrue(out.path, out.path.contains("DCIM/videoextract/") && out.name.contains("添加文字"))
        val before = frame(a.videoPath!!)
        val after = frame(out.path)
        // A size of 320 * 240 bytes confirms one whole frame at the clip's size.
        assertEquals(320 * 240, after.size)
        // Counts pixels that changed and became near white, above 240 out of 255; more than 50 of
        // them means light text was drawn. The and 0xff reads each signed byte as 0 to 255.
        assertTrue(before.indices.count { before[it] != after[it] && (after[it].toInt() and 0xff) > 240 } > 50)
    }
}
