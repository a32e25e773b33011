/*
 * Inflates generated view bindings with an activity's inflater and checks that their fields hold
 * the views carrying the expected ids. It also checks that the copy-extraction screen gives each
 * of its four buttons a word label and a colour of its own.
 */
package com.solvalin.videoextract.databinding

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The inflater of a set-up AppCompatActivity, so the layouts inflate with an AppCompat theme
     * in place.
     */
    private val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater

    @Test
    fun activityDialogAndItemLayoutsHoldTheViewsTheirBindingsLookUp() {
        val screen = ActivityFeedBackBinding.inflate(inflater)
        assertEquals(R.id.viewSubmit, screen.viewSubmit.id)
        assertEquals(R.id.btn_return, screen.viewTitle.btnReturn.id)

        val dialog = DialogConfirmBinding.inflate(inflater)
        assertEquals(R.id.viewConfirm, dialog.viewConfirm.id)

        val item = ItemLinksBinding.inflate(inflater)
        assertEquals(R.id.tvTime, item.tvTime.id)
        // Both R classes must give tvTime the same id, so a lookup through either package's R
        // finds the same view.
        assertEquals(com.solvalin.videoextract.R.id.tvTime, R.id.tvTime)
    }

    @Test
    fun copyExtractionButtonsCarryAWordAndAColourEach() {
        val copy = ActivityCopyExtractionBinding.inflate(inflater)
        val buttons = listOf(copy.btnVideoText, copy.btnImageText, copy.btnUrlText, copy.btnAudioText)
        // Each button's word is read from the sibling right after it in the root layout, so this
        // relies on button and label being adjacent in that order.
        val words = buttons.map { (copy.root.getChildAt(copy.root.indexOfChild(it) + 1) as TextView).text.toString() }
        assertEquals(listOf("视频", "图片", "链接", "音频"), words)
        // Collecting the four default colours into a set and getting size 4 means no two buttons
        // share a colour.
        assertEquals(4, buttons.map { (it.drawable as GradientDrawable).color!!.defaultColor }.toSet().size)
    }
}
