/*
 * Checks the free-use gate and the unlock dialog's buttons. Each choice only reports to
 * OnDiscussListener or opens the membership screen, and no button changes the counters or the
 * login status itself.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardAdDialogTest {
    /**
     * Order of listener calls, checked after each click.
     */
    private val calls = ArrayList<String>()
    private val listener = object : RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            calls.add("ad")
        }

        override fun onReview() {
            calls.add("review")
        }
    }

    @Before
    fun clear() {
        ConfigStore.mmkv.clearAll()
    }

    /** The gate as the tools write it before they open the dialog. */
    private fun gated(tag: String): Boolean {
        val notVip = !ConfigStore.getString("LoginSatus", "UserNotLogin").equals("UserIsVip", false)
        // Gated once uses reach MAX_TIMES (2 when unset) and the login status is not UserIsVip,
        // compared case-sensitively.
        return CounterUtils.getCount(tag) >= (ConfigStore.getInt("MAX_TIMES") ?: 2) && notVip
    }

    @Test
    fun freeUsesRunOutAtMaxTimesAndOnlyASetMembershipPasses() {
        assertFalse(gated("VIDEO_TAG_ZIP"))
        // 2 >= 2 gates; raising MAX_TIMES to 3 frees it; a third use gates again for a logged-in
        // non-member; only UserIsVip passes.
        ConfigStore.putInt(2, "VIDEO_TAG_ZIP")
        assertTrue(gated("VIDEO_TAG_ZIP"))
        ConfigStore.putInt(3, "MAX_TIMES")
        assertFalse(gated("VIDEO_TAG_ZIP"))
        ConfigStore.putInt(3, "VIDEO_TAG_ZIP")
        ConfigStore.putString("UserIsLogin", "LoginSatus")
        assertTrue(gated("VIDEO_TAG_ZIP"))
        ConfigStore.putString("UserIsVip", "LoginSatus")
        assertFalse(gated("VIDEO_TAG_ZIP"))
    }

    @Test
    fun choicesReachTheListenerAndGrantNothingThemselves() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ad = RewardAdDialog(activity, "WATCH_TV_ZIP", "VIDEO_TAG_ZIP", listener)
        // The dialog shows as soon as it is constructed.
        assertTrue(ad.dialog.isShowing)
        ad.binding.viewSubmit.performClick()
        assertEquals(listOf("ad"), calls)
        assertFalse(ad.dialog.isShowing)
        // Neither counter moves on the ad choice.
        assertEquals(0, CounterUtils.getCount("VIDEO_TAG_ZIP"))
        assertEquals(0, CounterUtils.getCount("WATCH_TV_ZIP"))

        val vip = RewardAdDialog(activity, listener)
        vip.binding.viewVip.performClick()
        // Runs the tasks queued on the main looper, so the activity start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.solvalin.videoextract.ui.PayVipActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("UserNotLogin", ConfigStore.getString("LoginSatus", "UserNotLogin"))

        val review = RewardAdDialog(activity, listener)
        review.binding.tvReview.performClick()
        assertEquals(listOf("ad", "review"), calls)
        // The review choice records HasDiscuss, and a dialog built afterwards hides the review
        // button.
        assertTrue(ConfigStore.getBoolean("HasDiscuss", false))
        assertEquals(View.GONE, RewardAdDialog(activity, listener).binding.tvReview.visibility)

        val closed = RewardAdDialog(activity, listener)
        closed.binding.close.performClick()
        assertFalse(closed.dialog.isShowing)
        // Closing calls neither listener method.
        assertEquals(2, calls.size)
    }
}
