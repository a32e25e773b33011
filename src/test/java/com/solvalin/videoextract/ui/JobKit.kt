/*
 * Test helpers shared by the job tests. serve points the app at a fresh local server, folders
 * resets the app's output folders, make and clip produce real media files by running ffmpeg, and
 * until polls the main looper with a wall-clock limit. serve has to run before any activity that
 * contacts the server is built.
 */
package com.solvalin.videoextract.ui

import java.time.Instant
import android.os.Environment
import android.os.Looper
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the job tests share: the local server, made inputs, the app's folders and a bounded wait. */
object JobKit {
    /** Starts the local server and points the app at it; answers its base URL. */
    fun serve(): String = LocalApiServer.start(0).also { System.setProperty("videoextract.server", it) }

    /** The folders the app makes once storage is granted (MediaStore gives paths in them). */
    fun folders() {
        val root = Environment.getExternalStorageDirectory()
        // Each folder is deleted and then recreated, so no output from an earlier test remains in
        // it.
        for (dir in listOf("DCIM/videoextract", "Music/videoextract", "Download/VideoExtractFile")) {
            File(root, dir).apply { deleteRecursively(); mkdirs() }
        }
    }

    /** A file made by Debian's ffmpeg with these arguments (inputs such as -f lavfi -i testsrc). */
    fun make(suffix: String, vararg args: String): File {
        val out = File.createTempFile("input", suffix)
        // -y lets ffmpeg overwrite the empty temp file that createTempFile already made. inheritIO
        // sends ffmpeg's errors to the test log, and a nonzero exit code fails the test.
        assertEquals(0, ProcessBuilder(listOf("ffmpeg", "-y", "-v", "error", *args, out.path)).inheritIO().start().waitFor())
        return out
    }

    /** A 2 s 160x120 clip with a tone. */
    fun clip(): File = make(".mp4", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
        "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p", "-shortest")

    /** Idles the main looper until done() holds (at most a minute). */
    fun until(done: () -> Boolean) {
        val end = Instant.now().toEpochMilli() + 60_000
        // The loop idles the looper and then sleeps 20 ms of real time, so work on background
        // threads can make progress between checks.
        while (!done() && Instant.now().toEpochMilli() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The final check makes a timeout fail with an assertion instead of returning quietly.
        assertTrue(done())
    }
}
