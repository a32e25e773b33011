/*
 * Drives the audio screens end to end under Robolectric: a local HTTP server serves a page whose
 * video tag points at a clip, and the tests paste or replay that page's link, cut a generated tone
 * and share the result. Each test follows the screens through the intents they start and reads the
 * file path from the "type" extra, then checks the output with ffprobe's audio duration. serve
 * must run before every test: it resets the folders, the key-value store and FileProvider's cached
 * roots, then starts the server whose base URL the links are built on.
 */
package com.solvalin.videoextract.ui.audio

import android.content.Intent
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.solvalin.videoextract.R
import com.solvalin.videoextract.ui.JobKit
import com.solvalin.videoextract.ui.JobKit.until
import com.tencent.mmkv.MMKV
import localserver.LocalApiServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** J2 link to audio, J4 link history, J33 audio cut, J34 audio player. */
@RunWith(RobolectricTestRunner::class)
class AudioJobsTest {
    /**
     * Base URL returned by JobKit.serve; every link is this base plus a path registered on
     * LocalApiServer.
     */
    private lateinit var base: String

    @Before
    fun serve() {
        JobKit.folders()
        ConfigStore.mmkv.clearAll()
        // FileProvider keeps the storage root it first saw, and each test has its own root
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        base = JobKit.serve()
        LocalApiServer.put("/a/clip.mp4", "video/mp4", JobKit.clip().readBytes())
        // The video src is relative, so the extractor must resolve it against the page's URL to
        // reach the clip at /a/clip.mp4.
        LocalApiServer.put("/a/v.html", "text/html", "<video src=\"clip.mp4\"></video>".toByteArray())
    }

    /** Seconds of audio in the file, by Debian's ffprobe. */
    private fun seconds(file: File): Double = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a",
        "-show_entries", "stream=duration", "-of", "csv=p=0", file.path).start().inputStream.reader().readText().trim().toDouble()

    private fun playerOf(next: Intent?): File {
        // Throws a NullPointerException if no screen was started, and fails the assertion if the
        // started screen is not the audio player.
        assertEquals(AudioPlayActivity::class.java.name, next!!.component!!.className)
        return File(next.getStringExtra("type")!!)
    }

    @Test
    fun linkGivesTheAudioInThePlayer() {
        val a = Robolectric.buildActivity(AudioExtractActivity::class.java).setup().get()
        // The link is the page's URL, not the clip's, so the extraction has to go through the HTML
        // page first.
        a.binding.viewEdLink.setText("$base/a/v.html")
        a.binding.viewSubmitLink.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so the elvis keeps the first one
        // found instead of overwriting it with null on a later poll.
        until { next = next ?: shadowOf(a).nextStartedActivity; next != null }
        // The extracted audio must last 2 s within 0.2 s; seconds reads only the audio stream's
        // duration, so a file with no audio stream makes its parse throw.
        assertEquals(2.0, seconds(playerOf(next)), 0.2)
    }

    @Test
    fun historyLinkIsExtractedAgain() {
        MMKV.defaultMMKV().apply {
            // The link history is stored as a count under the list name plus "size" and one JSON
            // entry per index; the list name is the "type" extra the screen gets below.
            encode("AUDIO_LINKSsize", 1)
            encode("AUDIO_LINKS0", "{\"url\":\"$base/a/v.html\",\"time\":1}")
        }
        val a = Robolectric.buildActivity(LinkListActivity::class.java, Intent().putExtra("type", "AUDIO_LINKS")).setup().visible().get()
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind row 0, so its view
        // holder can be found.
        a.binding.mVideoRecyclerView.measure(0, 0)
        a.binding.mVideoRecyclerView.layout(0, 0, 480, 800)
        a.binding.mVideoRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linksTi).performClick()
        var next: Intent? = null
        until { next = next ?: shadowOf(a).nextStartedActivity; next != null }
        assertEquals(2.0, seconds(playerOf(next)), 0.2)
    }

    @Test
    fun cutKeepsTheSelectionAndPlayerSharesIt() {
        // A 4 s sine tone as mp3; the media player shadow only knows durations registered for a
        // path, so the next line gives it 4000 ms with no preparation delay.
        val src = JobKit.make(".mp3", "-f", "lavfi", "-i", "sine=duration=4")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src.path), ShadowMediaPlayer.MediaInfo(4000, 0))
        val cut = Robolectric.buildActivity(AudioCutActivity::class.java, Intent().putExtra("type", src.path)).setup().get()
        // Moves the selection start to 1000 ms, so the kept span is 4000 − 1000 = 3000 ms, checked
        // as 3 s below.
        cut.startTime = 1000
        cut.binding.viewSave.performClick()
        val loading = ShadowDialog.getLatestDialog()
        // Saving shows a loading dialog until the cut is written; its dismissal marks the output
        // as ready.
        until { !loading.isShowing }
        val out = File(cut.outputPath)
        assertEquals(3.0, seconds(out), 0.2)

        // The cut file needs its own registered 3000 ms duration before the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val play = Robolectric.buildActivity(AudioPlayActivity::class.java, Intent().putExtra("type", out.path)).setup().get()
        play.binding.audioShare.performClick()
        // Sharing starts a chooser; the real send intent sits inside it under EXTRA_INTENT, and
        // its stream URI must open through the content resolver to the same bytes as the cut file.
        val share = shadowOf(play).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertArrayEquals(out.readBytes(), play.contentResolver.openInputStream(uri)!!.readBytes())
    }
}
