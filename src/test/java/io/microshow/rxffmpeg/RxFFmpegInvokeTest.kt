/*
 * Runs real ffmpeg commands through RxFFmpegInvoke and records what the subscriber callbacks
 * report. A Recorder collects progress values and notes which end callback fired. run subscribes
 * one and waits up to 60 s for that callback while idling the main looper. The test first makes a
 * 3 s clip with the ffmpeg on the PATH. It then expects a list-built command to cut it to a GIF,
 * with progress ending near 100 and readable media info. Last, a bare array on a missing input
 * must end in an error carrying ffmpeg's message.
 */
package io.microshow.rxffmpeg

import java.time.Instant
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RxFFmpegInvokeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * result stays null until finish, cancel or error is called, and run uses that as its stop
     * signal; an error keeps its message after the "error: " prefix.
     */
    private class Recorder : RxFFmpegSubscriber() {
        val progress = mutableListOf<Int>()
        var result: String? = null
        override fun onFinish() { result = "finish" }
        override fun onProgress(progress: Int, progressTime: Long) { this.progress += progress }
        override fun onCancel() { result = "cancel" }
        override fun onError(message: String?) { result = "error: $message" }
    }

    private fun run(command: Array<String>): Recorder {
        val recorder = Recorder()
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(recorder)
        // The loop stops on a result or after 60 s; on a timeout result is still null and the
        // asserts in the test fail. Idling runs callbacks posted to the main looper, and the 20 ms
        // sleep lets the work go on between passes.
        val end = Instant.now().toEpochMilli() + 60_000
        while (recorder.result == null && Instant.now().toEpochMilli() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return recorder
    }

    @Test
    fun runsFfmpegAndReportsProgressFinishAndErrors() {
        val clip = File(tmp.root, "clip.mp4")
        // Needs an ffmpeg on the PATH; the clip is 3 s of test pattern at 160x120 and 10 fps, and
        // any exit code other than 0 stops the test here.
        val make = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10",
            "-pix_fmt", "yuv420p", clip.path).inheritIO().start()
        assertEquals(0, make.waitFor())

        // A list-built command (with the leading "ffmpeg") that keeps the first 2 seconds as a GIF
        val gif = File(tmp.root, "out.gif")
        // -t 2 placed before -i limits the input that is read to its first 2 s.
        val cut = run(RxFFmpegCommandList().append("-t").append("2").append("-i").append(clip.path).append(gif.path).build())
        assertEquals("finish", cut.result)
        assertTrue(gif.length() > 0)
        // Only the last progress value is checked, and it may be anywhere from 90 to 100; on
        // failure the whole list is printed.
        assertTrue(cut.progress.toString(), cut.progress.last() in 90..100)
        // The GIF keeps the 160 px width, which must appear as that key=value; pair in the
        // getMediaInfo string.
        assertTrue("videostream_codecpar_width=160;" in RxFFmpegInvoke.getInstance().getMediaInfo(gif.path))

        // A bare array without "ffmpeg" on a missing input reports ffmpeg's message
        val missing = run(arrayOf("-i", File(tmp.root, "none.mp4").path, File(tmp.root, "x.mp4").path))
        // The result must start with the Recorder's error prefix and contain ffmpeg's "No such
        // file" text.
        assertTrue(missing.result, missing.result!!.startsWith("error: ") && "No such file" in missing.result!!)
    }
}
