/*
 * Helpers for the editor screens' tests. clip makes a real 3 s, 160 by 120 video with ffmpeg and
 * registers its metadata with Robolectric's retriever shadow, and media wraps that clip as the
 * intent the screens read. drag feeds a view a touch gesture. waitFor and exported poll the main
 * looper until a background export starts its next screen, then check the saved file.
 */
package com.solvalin.videoextract.ui.huawei

import java.time.Instant
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.solvalin.videoextract.bean._MediaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

/** Inputs and waits shared by the editor screens' tests. */
fun clip(dir: File, name: String = "clip.mp4"): File {
    val f = File(dir, name)
    dir.mkdirs()
    // The process inherits the test's output streams so ffmpeg's errors show up; a nonzero exit
    // fails the test at the next line.
    val p = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10",
        "-pix_fmt", "yuv420p", f.path).inheritIO().start()
    assertEquals(0, p.waitFor())
    // Robolectric's retriever returns only metadata registered for a path, so duration and size
    // are added by hand to match what ffmpeg wrote.
    for ((k, v) in listOf(MediaMetadataRetriever.METADATA_KEY_DURATION to "3000",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "160", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "120"))
        ShadowMediaMetadataRetriever.addMetadata(f.path, k, v)
    return f
}

fun media(f: File) = Intent().putExtra("type", _MediaInfo(0, f.name, 3000, f.length(), f.path))

fun waitFor(what: () -> Boolean) {
    // Wall-clock deadline of 30 s; on timeout the loop returns without failing, leaving the
    // caller's next assertion to catch it.
    val end = Instant.now().toEpochMilli() + 30_000
    while (!what() && Instant.now().toEpochMilli() < end) {
        // Each round advances the main looper by 50 ms of virtual time, then sleeps 20 ms of real
        // time so background threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

fun drag(v: View, from: Float, to: Float) {
    val t = SystemClock.uptimeMillis()
    for ((a, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to))
        // Down, move and up share one timestamp and y = 10; only x changes, so on a bar laid out
        // 100 px wide a drag to 40 ends at 40% of its width.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, 10f, 0))
}

/**
 * Runs [click] and waits for the export's next screen; returns the saved file it was given under
 * [key], checked to be in [dir] with [tag] in its name.
 */
fun exported(a: Activity, cls: Class<*>, tag: String, key: String = "type", dir: String = "DCIM/videoextract",
             click: () -> Unit): File {
    click()
    var next: Intent? = null
    // Polls until a start appears; a NullPointerException at next!! means none appeared within the
    // 30 s.
    waitFor { next = shadowOf(a).nextStartedActivity; next != null }
    assertEquals(cls.name, next!!.component!!.className)
    return File(next!!.getStringExtra(key)!!).also {
        assertTrue(it.path, it.parent!!.endsWith(dir) && tag in it.name && it.name.endsWith(".mp4") && it.length() > 0)
    }
}
