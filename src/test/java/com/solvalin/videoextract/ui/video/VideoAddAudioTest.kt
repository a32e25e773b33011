/*
 * Runs the add-music flow end to end: the tool opens from the list, its add button starts the
 * audio picker for a result, and a generated tone is inserted into MediaStore and picked there.
 * The picker and the tool are separate Robolectric activities, so the picker's result is fed back
 * to the tool by hand. Saving then runs the mix, and the output is probed for its streams, channel
 * count and loudness.
 */
package com.solvalin.videoextract.ui.video

import android.provider.MediaStore
import com.solvalin.videoextract.ui.audio.AudioListActivity
import com.solvalin.videoextract.ui.video.LocalToolSteps.maxVolume
import com.solvalin.videoextract.ui.video.LocalToolSteps.open
import com.solvalin.videoextract.ui.video.LocalToolSteps.output
import com.solvalin.videoextract.ui.video.LocalToolSteps.stored
import com.solvalin.videoextract.ui.video.LocalToolSteps.streams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J12: music picked in the audio list the add-music screen starts, mixed in a loop under the video. */
@RunWith(RobolectricTestRunner::class)
class VideoAddAudioTest {
    @Test
    fun addAudioMixesThePickedMusicInALoop() {
        val a = open("VIDEO_TAG_ADDAUDIO", VideoAddAudioActivity::class.java)
        a.binding.imAddAudio.performClick()
        // The picker is started for a result, and its intent carries the tool's own tag.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals("VIDEO_TAG_ADDAUDIO", pick.intent.getStringExtra("type"))
        val tone = File(a.cacheDir, "tone.mp3")
        // A 1 s tone at 800 Hz is shorter than the 2 s clip, so covering the whole video needs the
        // music to loop.
        Clips.ffmpeg("-f", "lavfi", "-i", "sine=frequency=800:duration=1", tone.path)
        val music = stored(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", tone, "audio/mpeg", 1000).path
        val picker = Robolectric.buildActivity(AudioListActivity::class.java, pick.intent).setup().get()
        // Robolectric's media provider also answers the audio query with the video row
        Clips.await("the audio list") { picker.adapter?.items?.any { it.url == music } == true }
        val rv = picker.binding.mVideoRecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // The row is located by its url because its position in the list is not fixed.
        rv.findViewHolderForAdapterPosition(picker.adapter!!.items.indexOfFirst { it.url == music })!!.itemView.performClick()
        // Tapping a row finishes the picker.
        assertTrue(picker.isFinishing)
        // Hands the picker's result code and data to the tool as the answer to the original
        // request.
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(File(music).nameWithoutExtension, a.binding.audioName.text.toString())
        a.binding.viewCheck.performClick()
        a.binding.saveVideoAddAuido.performClick()
        val out = output(VideoDetailsActivity::class.java, "the mix")
        // Audio is expected as the first stream and video as the second.
        assertEquals(listOf("aac", "h264"), streams(out.path))
        // The mix must have two audio channels.
        assertEquals("2", Clips.probe(out.path, "stream=channels").trim())
        // A maximum volume above -80 dB counts as audible sound rather than silence.
        assertFalse(maxVolume(out.path) < -80)
    }
}
