/*
 * Builds real media files for the Robolectric tests by running the host's ffmpeg and ffprobe, then
 * registers what ffprobe reports with Robolectric's fake metadata retriever so the app sees the
 * same duration and size. make creates the folders, renders the clip, then calls describe, which
 * calls probe, so each step needs the file from the step before it. await drives the main looper
 * in 50 ms steps until a condition holds or time runs out. open and next build a screen the way
 * the list does and collect the screen it starts, and both rest on await.
 */
package com.solvalin.videoextract.ui.video

import java.time.Instant
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

/** Test inputs made with Debian's ffmpeg, and waits that let the main looper run. */
object Clips {
    /** A 2 s 320x240 clip with a tone, in DCIM; Robolectric's retriever is told what ffprobe reads. */
    fun make(name: String = "clip.mp4"): File {
        // Android's media provider makes the folders of the rows it inserts; Robolectric's fake one
        // (rooted in the external cache dir) does not.
        val root = RuntimeEnvironment.getApplication().externalCacheDir!!.parentFile
        // These folders are created under the parent of the external cache dir, where the fake
        // provider roots its rows, so files written to these relative paths have a folder to land
        // in.
        for (d in listOf("DCIM/videoextract", "Music/videoextract", "Download/VideoExtractFile")) File(root, d).mkdirs()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        dir.mkdirs()
        val clip = File(dir, name)
        // testsrc gives a 2 s picture at 10 fps, which is 20 frames, and sine gives a 2 s tone;
        // -shortest ends the file at the shorter of the two streams.
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=10", "-f", "lavfi", "-i", "sine=duration=2",
            "-pix_fmt", "yuv420p", "-shortest", clip.path)
        describe(clip.path)
        return clip
    }

    fun ffmpeg(vararg args: String) {
        // -v error keeps ffmpeg quiet except for errors, and -y overwrites an existing file, so
        // make can be called again with the same name; inheritIO sends ffmpeg's own output to the
        // test log.
        val p = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args).inheritIO().start()
        // A non-zero exit fails the test at once, so later steps never run on a missing or partial
        // file.
        assertEquals(0, p.waitFor())
    }

    fun describe(path: String) {
        // With the default=nw=1:nk=1 writer ffprobe prints bare values, one per line; e.g. 320,
        // 240 and 2.000000 give the triple ("320", "240", "2000"). Blank lines are dropped so the
        // three indexes hold.
        val (w, h, ms) = probe(path, "stream=width,height:format=duration").lines().filter { it.isNotBlank() }
            .let { Triple(it[0], it[1], (it[2].toDouble() * 1000).toLong().toString()) }
        // The shadow is keyed by this exact path string, so it answers only when the app opens the
        // file by the same path.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, ms)
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, w)
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, h)
    }

    /** ffprobe's plain values for the given -show_entries, one a line. */
    fun probe(path: String, entries: String): String {
        // redirectErrorStream folds any error text into the output that callers parse.
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", path)
            .redirectErrorStream(true).start()
        // The whole output is read before waitFor, so a full pipe cannot stall the child process.
        return p.inputStream.bufferedReader().readText().also { p.waitFor() }
    }

    /** Lets the main looper run until [done] holds; [done] is asked once a step, so it may consume what it reads. */
    fun await(what: String, seconds: Int = 60, done: () -> Boolean) {
        // The deadline uses wall-clock time rather than the looper's fake clock, so work on
        // background threads, such as ffmpeg runs, gets real time to finish.
        val end = Instant.now().toEpochMilli() + seconds * 1000L
        // done is asked once before any idling, so a condition that already holds costs no wait.
        var ok = done()
        while (!ok && Instant.now().toEpochMilli() < end) {
            // Advances the paused main looper by 50 ms so posted and delayed tasks run; the short
            // sleep then gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            ok = done()
        }
        assertTrue("timed out waiting for $what", ok)
    }

    /** The screen [cls] opened as the video list opens it (`type` = the clip's path). */
    fun <T : Activity> open(cls: Class<T>, path: String): T {
        val app = RuntimeEnvironment.getApplication()
        // setup() drives the screen through create, start and resume, so it is visible when
        // returned.
        return Robolectric.buildActivity(cls, Intent(app, cls).putExtra("type", path)).setup().get()
    }

    /** The next screen [a] starts (kept once seen: nextStartedActivity consumes it). */
    fun next(a: Activity, cls: Class<*>): Intent {
        var next: Intent? = null
        // The first non-null intent is kept because each nextStartedActivity call removes it from
        // the queue, and a later null would otherwise overwrite it.
        await(cls.simpleName) { next = next ?: shadowOf(a).nextStartedActivity; next != null }
        // Comparing the started component's class name makes a wrong screen fail here rather than
        // in a later step.
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }
}
