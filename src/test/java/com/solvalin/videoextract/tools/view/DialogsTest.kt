/*
 * Opens the app's small dialogs on a Robolectric activity, clicks their bound views, and records
 * each listener callback in calls. The final assertion of each test therefore checks which
 * callbacks fired and in what order. Closing paths that have no callback leave no entry.
 */
package com.solvalin.videoextract.tools.view

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.videoeditor.ui.misc.RenameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * JUnit builds a new test instance per test method, so this list starts empty in each test.
     */
    private val calls = ArrayList<String>()
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun confirmDialogReportsConfirmOrClose() {
        val listener = object : ConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                calls.add("confirm")
            }

            override fun onClose() {
                calls.add("close")
            }
        }
        val dialog = ConfirmDialog(activity, listener)
        dialog.showConfirmDialog("提示", "删除后不可再操作!", "确定")
        assertEquals("删除后不可再操作!", dialog.binding.tvMsg.text.toString())
        dialog.binding.viewConfirm.performClick()
        assertFalse(dialog.isShowing)
        // The same dialog object is shown again after confirming, so it can be reused once closed.
        dialog.showConfirmDialog("提示", "删除后不可再操作!", "确定")
        dialog.binding.viewClose.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("confirm", "close"), calls)
    }

    @Test
    fun resolutionAndAgreementDialogsPassTheirAnswer() {
        // Starts with 1920 by 1080, and only the height is changed to 720, so the confirmed answer
        // is "1920:720".
        val resolution = CustomResolutionDialog(activity, "1920", "1080", object : CustomResolutionDialog.ResolutionListener {
            override fun onResolutionConfirmed(width: String, height: String) {
                calls.add("$width:$height")
            }

            override fun onClose() {
                calls.add("close")
            }
        })
        resolution.show()
        resolution.binding.edtH.setText("720")
        resolution.binding.tvQd.performClick()
        assertFalse(resolution.isShowing)

        val agreement = selectXieYiDialog(activity, object : selectXieYiDialog.OnAgreeListener {
            override fun onAgree() {
                calls.add("agree")
            }
        })
        agreement.show()
        // The agreement listener has only onAgree, so closing adds nothing; only the later confirm
        // adds "agree".
        agreement.binding.viewClose.performClick()
        assertFalse(agreement.isShowing)
        agreement.show()
        agreement.binding.viewConfirm.performClick()
        assertEquals(listOf("1920:720", "agree"), calls)
    }

    @Test
    fun renameDialogHandsOverOnlyANonEmptyName() {
        val listener = object : RenameDialog.OnRenameListener {
            override fun onRename(name: String) {
                calls.add(name)
            }
        }
        val empty = RenameDialog(activity, "/sdcard/DCIM/videoextract/clip.mp4", listener)
        // The edit field starts with the file name minus its extension: clip.mp4 gives "clip".
        assertEquals("clip", empty.binding.dialogEdit.text.toString())
        empty.binding.dialogEdit.setText("")
        // An empty name is not passed to the listener, which is why calls ends up holding only
        // "holiday".
        empty.binding.btnQd.performClick()
        val renamed = RenameDialog(activity, "/sdcard/DCIM/videoextract/clip.mp4", listener)
        renamed.binding.dialogEdit.setText("holiday")
        renamed.binding.btnQd.performClick()
        assertFalse(renamed.dialog.isShowing)
        // A null path still opens a dialog, which the cancel button closes without calling the
        // listener.
        val cancelled = RenameDialog(activity, null, listener)
        assertTrue(cancelled.dialog.isShowing)
        cancelled.binding.btnQx.performClick()
        assertFalse(cancelled.dialog.isShowing)
        assertEquals(listOf("holiday"), calls)
    }
}
