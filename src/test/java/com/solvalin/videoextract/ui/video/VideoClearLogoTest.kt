/*
 * Covers the logo-removal tool in three cases: placing a box by tapping it and saving within the
 * free uses, the same under a German locale, and saving once the count is spent. pixels crops a
 * small patch of the frame at 1 s to RGB bytes, and close compares two patches with a tolerance.
 * Together they let one test show that the box area changed while a corner far from it did not.
 */
package com.solvalin.videoextract.ui.video

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J15: a box over the clip, saved within the free uses, blurs that box and opens the details. */
@RunWith(RobolectricTestRunner::class)
class VideoClearLogoTest {
    /** The frame at 1 s, [w]x[h] pixels at ([x],[y]), as rgb bytes. */
    private fun pixels(path: String, x: Int, y: Int, w: Int = 8, h: Int = 8): List<Int> {
        // -ss 1 before -i seeks the input to 1 s; crop takes a w by h patch at x,y, and rgb24
        // gives three bytes per pixel, so the default 8x8 patch is 192 values.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1", "-i", path, "-frames:v", "1", "-vf", "crop=$w:$h:$x:$y",
            "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start()
        // and 255 turns each signed byte into a value from 0 to 255.
        return p.inputStream.readBytes().also { p.waitFor() }.map { it.toInt() and 255 }
    }

    // ConfigStore keeps the first test's store for the whole run: each test starts from a fresh install's count.
    @org.junit.Before
    fun freshCount() = ConfigStore.mmkv.removeValueForKey("WATCH_TV_SY")

    /**
     * Patches count as close when they have equal length and every channel differs by less than
     * 40; e.g. 200 against 230 passes, while 200 against 240 fails.
     */
    private fun close(a: List<Int>, b: List<Int>) = a.size == b.size && a.zip(b).all { (u, v) -> Math.abs(u - v) < 40 }

    @Test
    fun savedBoxIsDelogoedAndDetailsOpen() {
        val app = RuntimeEnvironment.getApplication()
        val clip = Clips.make()
        val screen = Robolectric.buildActivity(VideoClearLogoActivity::class.java,
            Intent(app, VideoClearLogoActivity::class.java).putExtra("type", clip.path)).setup().get()
        val box = screen.binding.cvVideo01
        // The box needs a size before the touch, because the touch point is its centre.
        box.requestLayout(); shadowOf(android.os.Looper.getMainLooper()).idle()
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and then an up at the box's centre, both stamped with the same time, make a
            // tap.
            box.dispatchTouchEvent(MotionEvent.obtain(t, t, a, box.width / 2f, box.height / 2f, 0))
        screen.binding.saveVideo.performClick()
        var next: Intent? = null
        // Keeps the first started intent, because each nextStartedActivity call removes it from
        // the queue.
        Clips.await("the delogo") { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(VideoDetailsActivity::class.java.name, next!!.component!!.className)
        val out = next!!.getStringExtra("type")!!
        // One save within the free uses raises WATCH_TV_SY from nothing to one.
        assertEquals(1, ConfigStore.getInt("WATCH_TV_SY"))
        // The patch at (100, 60) must differ after saving, while the 4x4 corner patch must stay
        // close.
        assertNotEquals(pixels(clip.path, 100, 60), pixels(out, 100, 60))
        assertEquals(true, close(pixels(clip.path, 0, 0, 4, 4), pixels(out, 0, 0, 4, 4)))
    }

    /**
     * The de qualifier switches to a locale that writes decimals with a comma, and the patch at
     * (60, 30) must still differ from the input.
     */
    @Test
    @Config(qualifiers = "de")
    fun boxIsBlurredThroughTheClipWhereDecimalsTakeAComma() {
        val clip = Clips.make()
        val screen = Clips.open(VideoClearLogoActivity::class.java, clip.path)
        val box = screen.binding.cvVideo01
        box.requestLayout(); shadowOf(android.os.Looper.getMainLooper()).idle()
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            box.dispatchTouchEvent(MotionEvent.obtain(t, t, a, box.width / 2f, box.height / 2f, 0))
        screen.binding.saveVideo.performClick()
        val out = Clips.next(screen, VideoDetailsActivity::class.java).getStringExtra("type")!!
        assertFalse(close(pixels(clip.path, 60, 30), pixels(out, 60, 30)))
    }

    @Test
    fun saveAfterTheFreeUsesAsksForTheAdInstead() {
        val app = RuntimeEnvironment.getApplication()
        // Stores 2 under WATCH_TV_SY, so the free uses are already spent before saving.
        ConfigStore.put(2, "WATCH_TV_SY")
        val clip = Clips.make()
        val screen = Robolectric.buildActivity(VideoClearLogoActivity::class.java,
            Intent(app, VideoClearLogoActivity::class.java).putExtra("type", clip.path)).setup().get()
        // No box is placed here, because only the dialog is checked, not any output.
        screen.binding.saveVideo.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing && ad.findViewById<View>(R.id.viewVip) != null)
        // The count stays at 2, so a save that is turned away is not counted.
        assertEquals(2, ConfigStore.getInt("WATCH_TV_SY"))
    }
}
