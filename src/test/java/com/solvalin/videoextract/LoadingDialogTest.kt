/*
 * Shows a LoadingDialog on a real activity under Robolectric and checks three things: the message
 * set through its binding is displayed, a back press leaves the dialog open, and an explicit
 * dismiss closes it.
 */
package com.solvalin.videoextract

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.solvalin.videoextract.tools.view.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    @Test
    fun showsItsMessageAndOnlyCodeClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LoadingDialog(activity)
        dialog.binding.viewMsg.text = "视频扫描中..."
        dialog.show()
        // Runs the work queued on the main looper so the show has taken effect before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertEquals("视频扫描中...", dialog.binding.viewMsg.text.toString())
        // The back key must not close the dialog; it stays until code calls dismiss.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }
}
