package com.solvalin.videoextract.databinding

import androidx.appcompat.app.AppCompatActivity
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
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
        assertEquals(com.solvalin.videoextract.R.id.tvTime, R.id.tvTime)
    }
}
