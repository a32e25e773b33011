/*
 * Shared steps for the ffmpeg tool tests: placing inputs where the app finds them, opening a tool
 * through the video list, waiting for result screens and inspecting the output. stored inserts a
 * MediaStore row and copies the file to the path the provider resolves for that row. openFromList
 * builds on stored, lays out the list's RecyclerView so its first row exists, and taps it, and
 * open starts the tool from the resulting intent. nextStarted and output wait for the result
 * screen, while streams and maxVolume inspect the output with ffprobe and ffmpeg.
 */
package com.solvalin.videoextract.ui.video

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.huawei.hms.videoeditor.ui.misc.PathHelper
import com.solvalin.videoextract.databinding.ActivityVideoListBinding
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Steps the local ffmpeg tool tests (J6-J13) share: inputs in MediaStore, the list hub, waits, output checks. */
internal object LocalToolSteps {
    /** [file] as a row of [collection] under [dir], copied to the path the provider gives it (the path the app reads). */
    fun stored(collection: Uri, dir: String, file: File, mime: String, ms: Int): File {
        val app = RuntimeEnvironment.getApplication()
        // RELATIVE_PATH decides the folder the provider puts the row in, and DURATION lets the
        // list's query see the clip's length.
        val row = app.contentResolver.insert(collection, ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.SIZE, file.length())
            put(MediaStore.MediaColumns.DURATION, ms)
        })!!
        // getPath maps the row's URI to a file path; copyTo throws if that target already exists,
        // so each row needs a fresh path.
        return file.copyTo(File(PathHelper.getPath(app, row)!!))
    }

    /** A made clip in MediaStore, the list opened with [tag] as its launcher opens it, the clip tapped: the intent the tap started. */
    fun openFromList(tag: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The row's 2000 ms matches the 2 s clip that make renders.
        val shown = stored(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", Clips.make(), "video/mp4", 2000)
        // describe runs again on the copied path because the shadow retriever is keyed by path,
        // and make described only the original file.
        Clips.describe(shown.path)
        val list = Robolectric.buildActivity(VideoListActivity::class.java,
            Intent(app, VideoListActivity::class.java).putExtra("type", tag)).setup().get()
        // The list loads asynchronously, and a count of one means the inserted clip is the only
        // video it shows.
        Clips.await("the list") { list.adapter?.itemCount == 1 }
        val rv = (list.binding as ActivityVideoListBinding).mVideoRecyclerView
        // Without a measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(shown.path, open.getStringExtra("type"))
        return open
    }

    /** The tool's screen as the list's tap opens it, set up. */
    fun <T : Activity> open(tag: String, screen: Class<T>): T {
        val intent = openFromList(tag)
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The next [screen] started, from any thread (scan callbacks run on the media scanner's thread). */
    fun nextStarted(what: String, screen: Class<*>): Intent {
        var next: Intent? = null
        // Each call takes one intent off the queue, so intents for other screens seen while
        // waiting are skipped and lost.
        Clips.await(what) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next?.component?.className == screen.name }
        return next!!
    }

    /** The file the result [screen] is opened on. */
    fun output(screen: Class<*>, what: String) = File(nextStarted(what, screen).getStringExtra("type")!!)

    /**
     * Codec names of all streams, in ffprobe's stream order.
     */
    fun streams(path: String) = Clips.probe(path, "stream=codec_name").lines().filter { it.isNotBlank() }

    fun maxVolume(path: String): Double {
        // volumedetect prints its summary to stderr, which is merged into stdout here, while -f
        // null discards the decoded output.
        val p = ProcessBuilder("ffmpeg", "-i", path, "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText().also { p.waitFor() }
        // e.g. "max_volume: -3.2 dB" gives -3.2; the !! fails the test when no such line appears,
        // such as for a file without audio.
        return Regex("max_volume: (-?[0-9.]+) dB").find(out)!!.groupValues[1].toDouble()
    }
}
