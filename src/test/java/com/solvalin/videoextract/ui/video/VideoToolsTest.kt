/*
 * Runs four local ffmpeg tools from their lists and checks what each writes, plus two failure
 * paths. open starts each tool for its list tag. The save click must lead to the next screen,
 * whose file is then probed for container, streams, duration or loudness. Format conversion runs
 * twice through the format dialog and must count two uses, and the GIF test drags the range bar's
 * end handle before export. The silent copy is found on disk, since no next screen is checked for
 * it. The last two tests feed a clip without audio and a file the metadata retriever rejects, and
 * expect a toast and a screen that stays open.
 */
package com.solvalin.videoextract.ui.video

import android.content.Intent
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.ui.video.LocalToolSteps.maxVolume
import com.solvalin.videoextract.ui.video.LocalToolSteps.open
import com.solvalin.videoextract.ui.video.LocalToolSteps.output
import com.solvalin.videoextract.ui.video.LocalToolSteps.streams
import com.solvalin.videoextract.ui.audio.AudioPlayActivity
import com.solvalin.videoextract.ui.image.ShowImageActivity
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J7, J8, J10, J11: each local ffmpeg tool opened from its list, run with its save button, its output checked. */
@RunWith(RobolectricTestRunner::class)
class VideoToolsTest {
    /**
     * Each test starts with an empty store, so the two conversions below are the only uses counted
     * and no member flag carries over.
     */
    @Before
    fun clear() = ConfigStore.mmkv.clearAll()

    @Test
    fun formatConvertsToThePickedContainer() {
        val a = open("VIDEO_TAG_FORMAT", VideoFormatActivity::class.java)
        // rows 2 and 4; the media store takes flv only under its real MIME type
        for ((row, format) in listOf(2 to "avi", 4 to "flv")) {
            a.binding.viewFormat.performClick()
            val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mRecyclerView)
            // The dialog's list needs a measure and layout before view holders exist; rows 2 and 4
            // are then clicked by adapter position.
            rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
            rv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            // Checked before each save, so a wrong pick fails here rather than in the probe.
            assertEquals(format, a.binding.viewFormatNumber.text.toString())
            a.binding.viewSaveVideo.performClick()
            val out = output(VideoDetailsActivity::class.java, "conversion")
            assertTrue(out.path, out.name.endsWith(".$format"))
            // The probed container name must equal the picked format, and the output must keep one
            // H.264 and one AAC stream, in that order.
            assertEquals(format, Clips.probe(out.path, "format=format_name").trim())
            assertEquals(listOf("h264", "aac"), streams(out.path))
        }
        // One use is counted for each finished conversion, two in all.
        assertEquals(2, CounterUtils.getCount("VIDEO_TAG_FORMAT"))
    }

    @Test
    fun gifExportsTheDraggedRangeAndShowsIt() {
        val a = open("VIDEO_TAG_GIF", VideoGifActivity::class.java)
        val bar = a.binding.cutView.getChildAt(1) // the range bar under the title
        // pad is 12 dp in pixels. The track is taken to run from pad to width − pad, so 60% of it
        // lies at pad + 0.6 × (width − 2 × pad): on a 300 px bar at density 1, 12 + 0.6 × 276 =
        // 177.6 px.
        val pad = 12 * bar.resources.displayMetrics.density
        // Each event goes to the bar at half its height, with time 0 and no meta state.
        fun touch(action: Int, x: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, bar.width - pad) // the end handle, dragged to 60% (1.2 s)
        touch(MotionEvent.ACTION_MOVE, pad + (bar.width - 2 * pad) * 0.6f)
        touch(MotionEvent.ACTION_UP, pad + (bar.width - 2 * pad) * 0.6f)
        // The 1.2 s end shows as 00:01, so the title counts whole seconds.
        assertEquals("00:00 - 00:01", a.binding.cutView.titleView.text.toString())
        a.binding.saveVideoAll.performClick()
        val out = output(ShowImageActivity::class.java, "the gif")
        assertTrue(out.path, out.name.contains("视频转gif") && out.name.endsWith(".gif"))
        assertEquals(listOf("gif"), streams(out.path))
        // The GIF must last about one second, within 0.15 s, so a GIF of the full 1.2 s would fail
        // this check.
        assertEquals(1.0, Clips.probe(out.path, "format=duration").trim().toDouble(), 0.15)
    }

    @Test
    fun clearAudioWritesASilentCopy() {
        val a = open("VIDEO_TAG_CLEARAUDIO", VideoClearAudioActivity::class.java)
        a.binding.saveVideo.performClick()
        // No next screen is checked here, so the folder is looked up directly under the parent of
        // the external cache folder.
        val dir = File(RuntimeEnvironment.getApplication().externalCacheDir!!.parentFile, "DCIM/videoextract")
        // The latest dialog closing is taken as the sign that the work is done; the folder is
        // listed only after that.
        Clips.await("the silent copy") { !ShadowDialog.getLatestDialog().isShowing }
        // single() fails unless the folder holds exactly one file.
        val out = dir.listFiles()!!.single()
        assertTrue(out.name, out.name.contains("视频消音"))
        // The copy counts as silent when maxVolume reports less than -80.
        assertTrue(maxVolume(out.path) < -80)
    }

    @Test
    fun extractAudioWritesMp3AndPlaysIt() {
        val a = open("VIDEO_TAG_EXTRACTAUDIO", VideoExtractAudioActivity::class.java)
        a.binding.saveVideo.performClick()
        val out = output(AudioPlayActivity::class.java, "the mp3")
        assertTrue(out.path, out.path.contains("Music/videoextract/"))
        assertEquals(listOf("mp3"), streams(out.path))
    }

    @Test
    fun extractAudioOfAVideoWithoutSoundShowsFfmpegsErrorAndStays() {
        val app = RuntimeEnvironment.getApplication()
        val clip = File(app.cacheDir, "mute.mp4")
        // testsrc with no audio input gives a 1 s, 160x120, video-only clip, so the extraction has
        // no audio stream to take.
        Clips.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10", "-pix_fmt", "yuv420p", clip.path)
        Clips.describe(clip.path)
        ToastUtils.toast = null // the shared toast of an earlier test's app
        val a = Robolectric.buildActivity(VideoExtractAudioActivity::class.java,
            Intent(app, VideoExtractAudioActivity::class.java).putExtra("type", clip.path)).setup().get()
        a.binding.saveVideo.performClick()
        Clips.await("the error") { ShadowToast.getLatestToast() != null }
        // The toast must carry ffmpeg's own text, and the failure message shows what the toast
        // said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("does not contain any stream"))
        // After the error the dialog must be closed and the screen left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(a.isFinishing)
    }

    @Test
    fun videoTheRetrieverCannotReadOpensTheToolsWithoutCrashing() {
        // Four zero bytes, which the retriever is also told below to reject.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "broken.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 0)) }
        // Robolectric's retriever throws this exception whenever it is given that path, for every
        // screen in the loop.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(clip.path), RuntimeException("setDataSource failed"))
        for (screen in listOf(VideoAddTextActivity::class.java, VideoAddSrcActivity::class.java, VideoExtractAudioActivity::class.java,
                VideoAdjustActivity::class.java, VideoClearLogoActivity::class.java)) {
            // Reset before each screen, so the toast checked next comes from that screen.
            ToastUtils.toast = null
            assertFalse(Clips.open(screen, clip.path).isFinishing)
            // Only the two VideoAdd screens must show the unsupported hint; the others need only
            // stay open.
            if (screen.simpleName.startsWith("VideoAdd")) assertEquals("暂不支持该视频", ShadowToast.getTextOfLatestToast())
        }
    }
}
