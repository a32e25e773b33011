/*
 * Tests four image screens: delogo and its viewer's share on a generated 160 by 120 PNG, OCR of a
 * bundled sample picture, and the triple-cover grid. Before each test, make resets the folders,
 * the key-value store and FileProvider's cached roots, so every test starts with an empty store
 * and a provider that maps the current roots. Results are checked through the next started screen,
 * the share intent's stream, the media store's downloads and the image folder.
 */
package com.solvalin.videoextract.ui.image

import android.content.Intent
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.solvalin.videoextract.R
import com.solvalin.videoextract.ui.JobKit
import com.solvalin.videoextract.ui.JobKit.until
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J35 image delogo, J36 OCR, J37 triple cover, J38 image viewer. */
@RunWith(RobolectricTestRunner::class)
class ImageJobsTest {
    /**
     * Made fresh in make for each test; it is lateinit, so using it before make throws.
     */
    private lateinit var image: File

    @Before
    fun make() {
        JobKit.folders()
        ConfigStore.mmkv.clearAll()
        // FileProvider keeps the storage root it first saw, and each test has its own root
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // One frame of ffmpeg's test pattern, written as a PNG through JobKit.make.
        image = JobKit.make(".png", "-f", "lavfi", "-i", "testsrc=size=160x120", "-frames:v", "1")
    }

    /** Text of the file behind the last row of the media store's downloads. */
    private fun savedText(c: android.content.Context): String = c.contentResolver.query(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI,
        arrayOf(android.provider.MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToLast(); File(it.getString(0)).readText() }

    @Test
    fun delogoWritesTheCleanedImageAndTheViewerSharesIt() {
        val a = Robolectric.buildActivity(ImageClearLogoActivity::class.java, Intent().putExtra("type", image.path)).setup().visible().get()
        // the generated layout stacks the frame under the image: put it over the image as the screen means
        a.binding.cvVideo.layout(0, 0, a.binding.mImageView.width, a.binding.mImageView.height)
        // initSize gives the frame the image's size so the marked region lies over the picture.
        a.binding.cvVideo.initSize(a.binding.mImageView.width, a.binding.mImageView.height)
        a.binding.saveVideo.performClick()
        var next: Intent? = null
        until { next = next ?: shadowOf(a).nextStartedActivity; next != null }
        assertEquals(ShowImageActivity::class.java.name, next!!.component!!.className)
        val out = File(next!!.getStringExtra("type")!!)
        // The output must differ from the input bytes, which shows the image was rewritten.
        assertNotEquals(image.readBytes().toList(), out.readBytes().toList())

        val show = Robolectric.buildActivity(ShowImageActivity::class.java, next).setup().get()
        show.binding.viewShare.performClick()
        // As in the audio player, the viewer shares through a chooser; the inner send intent's
        // stream must read back the same bytes as the cleaned file.
        val share = shadowOf(show).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertArrayEquals(out.readBytes(), show.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun ocrShowsTheWordsAndSavesThem() {
        // Starts the local server for this test; its base URL is not used here.
        JobKit.serve()
        // The bundled sample is copied to a temp file because the screen takes a file path.
        val png = File.createTempFile("ocr", ".png").apply { writeBytes(ImageJobsTest::class.java.getResourceAsStream("/ocr-sample.png")!!.readBytes()) }
        val a = Robolectric.buildActivity(PictureTextActivity::class.java, Intent().putExtra("type", png.path)).setup().get()
        a.binding.viewSubmit.performClick()
        // The submit button hides when recognition finishes, which ends the wait.
        until { a.binding.viewSubmit.visibility == View.GONE }
        assertEquals("VIDEO TOOLS 42", a.binding.viewFeed.text.toString())
        a.binding.rlVoiceSave.performClick()
        // savedText reads the newest downloads row, so the save must be the last row there; with
        // no rows, moveToLast returns false and reading the column throws.
        assertEquals("VIDEO TOOLS 42", savedText(a))
    }

    @Test
    fun tripleCoverSavesTheGrid() {
        val a = Robolectric.buildActivity(TripleCoverActivity::class.java, Intent().putExtra("INTENT_KER", image.path)).setup().visible().get()
        // radio_2 picks the layout whose grid has 4 cells, checked after the looper runs the
        // change.
        a.binding.radioGroup.check(R.id.radio_2)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(4, (a.binding.cvVideo.getChildAt(0) as android.widget.GridLayout).childCount)
        a.binding.saveVideo.performClick()
        // The save must finish within the click, and single() fails unless exactly one img_ jpg is
        // in the image folder.
        val saved = File(AppPaths.IMAGE_DIR).listFiles()!!.single { it.name.startsWith("img_") && it.name.endsWith(".jpg") }
        assertTrue(saved.length() > 0)
    }
}
