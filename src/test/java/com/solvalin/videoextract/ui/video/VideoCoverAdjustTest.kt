/*
 * Tests two tools opened the way the list opens them: a cover taken from a picked image, and a
 * faster playback setting. centre reduces the middle of a frame to one colour and rounds each
 * channel down to a multiple of fifty, so a solid red cover reads as 250,0,0 while the test
 * pattern reads differently. The cover test answers the image picker by hand, and the speed test
 * checks both streams of the output with ffprobe.
 */
package com.solvalin.videoextract.ui.video

import android.content.Intent
import com.solvalin.videoextract.ui.image.ImageListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solvalin.videoextract.ui.video.Clips.next
import com.solvalin.videoextract.ui.video.Clips.open
import java.io.File

/** J16 cover and J19 adjust, started as the video list starts them (`type` = the clip's path). */
@RunWith(RobolectricTestRunner::class)
class VideoCoverAdjustTest {
    private val app = RuntimeEnvironment.getApplication()


    /** The mean colour of the frame's centre at [t] seconds, as "r,g,b" rounded to tens. */
    private fun centre(path: String, t: String): String {
        // crop=16:16 without offsets takes the centred 16x16 square, and scale=1:1 shrinks it to a
        // single pixel.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-ss", t, "-i", path, "-frames:v", "1", "-vf", "crop=16:16,scale=1:1",
            "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start()
        // Each channel is cut to a multiple of 50, e.g. 255 gives 250 and 12 gives 0, so small
        // encoding shifts leave the string unchanged.
        return p.inputStream.readBytes().also { p.waitFor() }.joinToString(",") { ((it.toInt() and 255) / 50 * 50).toString() }
    }

    @Test
    fun coverFromPickedImageIsTheFirstFrame() {
        val clip = Clips.make()
        val image = File(clip.parentFile, "cover.png")
        Clips.ffmpeg("-f", "lavfi", "-i", "color=red:s=200x200", "-frames:v", "1", image.path)
        val screen = open(VideoCoverActivity::class.java, clip.path)
        screen.binding.btnImage.performClick()
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(ImageListActivity::class.java.name, pick.component!!.className)
        assertEquals("VIDEO_TAG_COVER", pick.getStringExtra("type"))
        // Result code 9999, with the image path in the path extra, answers the pick.
        shadowOf(screen).receiveResult(pick, 9999, Intent().putExtra("path", image.path))
        screen.binding.actionExport.performClick()
        val out = next(screen, VideoDetailsActivity::class.java).getStringExtra("type")!!
        // The frame at 0 s must be the red cover, while the frame at 1 s shows the clip's own
        // picture.
        assertEquals("250,0,0", centre(out, "0"))
        assertNotEquals("250,0,0", centre(out, "1"))
    }

    @Test
    fun adjustFasterShortensVideoAndSound() {
        val screen = open(VideoAdjustActivity::class.java, Clips.make().path)
        screen.binding.viewVideoKf.performClick()
        screen.binding.saveCutSizeVideo.performClick()
        val out = next(screen, VideoDetailsActivity::class.java).getStringExtra("type")!!
        // ffprobe prints codec_type and then duration for each stream, so even indexes hold types
        // and odd indexes hold durations.
        val lens = Clips.probe(out, "stream=codec_type,duration").lines().filter { it.isNotBlank() }
        assertEquals(listOf("video", "audio"), lens.filterIndexed { i, _ -> i % 2 == 0 })
        // Each stream of the 2 s clip must last about 2 / 1.2, roughly 1.67 s, within 0.15 s.
        for (d in lens.filterIndexed { i, _ -> i % 2 == 1 }) assertEquals(2 / 1.2, d.toDouble(), 0.15)
    }
}
