/*
 * Runs the rotate and split screens on a clip from Clips.make and checks the files they write. The
 * rotate test turns the clip once clockwise, saves, and reads the size of the file named by the
 * details screen's "type" extra. The split test sets a 2000 ms duration and a cut at 800, then
 * exports. It expects the list screen to get both parts as the s1 and s2 extras, with durations
 * near 0.8 s and 1.2 s.
 */
package com.solvalin.videoextract.ui.video

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.solvalin.videoextract.ui.video.Clips.next
import com.solvalin.videoextract.ui.video.Clips.open

/** J17 rotate and J18 split, started as the video list starts them (`type` = the clip's path). */
@RunWith(RobolectricTestRunner::class)
class VideoRotateSplitTest {
    private val app = RuntimeEnvironment.getApplication()


    /**
     * Keeps the first two non-blank lines of the probe output, which the rotate test compares as
     * width and height.
     */
    private fun size(path: String) = Clips.probe(path, "stream=width,height").lines().filter { it.isNotBlank() }.take(2)

    @Test
    fun rotateClockwiseWritesTurnedVideoAndOpensDetails() {
        val clip = Clips.make()
        val screen = open(VideoRatateActivity::class.java, clip.path)
        screen.binding.btClockwise.performClick()
        screen.binding.saveVideo.performClick()
        val out = next(screen, VideoDetailsActivity::class.java).getStringExtra("type")!!
        assertEquals(listOf("240", "320"), size(out))
    }

    @Test
    fun splitAtCursorWritesBothPartsAndOpensTheirList() {
        val clip = Clips.make()
        val screen = open(VideoSegmentationActivity::class.java, clip.path)
        screen.binding.cutView.setDuration(2000)
        screen.binding.cutView.setCutPosition(800f)
        screen.binding.actionExport.performClick()
        val list = next(screen, VideoSegmentationListActivity::class.java)
        assertEquals("VIDEO_TAG_SEGMENTATION", list.getStringExtra("type"))
        val parts = listOf(list.getStringExtra("s1")!!, list.getStringExtra("s2")!!)
        // With a 2000 ms duration and the cut at 800, the parts are 0.8 s and 2.0 − 0.8 = 1.2 s;
        // each may be off by up to 0.15 s.
        for ((part, secs) in parts.zip(listOf(0.8, 1.2)))
            assertEquals(secs, Clips.probe(part, "format=duration").trim().toDouble(), 0.15)
    }
}
