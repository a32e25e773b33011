/*
 * Checks the unlock dialog that the audio cut's save button shows once its use counter is set to
 * 2. The three buttons are tried in turn on the same screen, and each try checks the counter, the
 * started screen and the stored review flag. The order matters: only the review button lowers the
 * counter, so it comes last, while the dialog still appears on every earlier save.
 */
package com.solvalin.videoextract.ui.audio

import android.content.Intent
import android.os.Looper
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.solvalin.videoextract.ui.PayVipActivity
import com.xiaoyin.nowatermk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** J52: once a tool's free uses are spent (here the audio cut), the unlock dialog: ad, VIP, review. */
@RunWith(RobolectricTestRunner::class)
class RewardAdTest {

    /** The store outlives the test (a static of the app), so each test starts and leaves it empty. */
    @Before
    @After
    fun clear() = ConfigStore.mmkv.clearAll()
    @Test
    fun spentUsesOfferAnAdThatGrantsNothingVipOrOneUseForAReview() {
        val app = RuntimeEnvironment.getApplication()
        val audio = File(app.cacheDir, "a.mp3").apply { writeBytes(ByteArray(8)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        // Sets the cut's counter to 2 before the screen is built, which makes the save button show
        // the dialog instead of cutting.
        ConfigStore.putInt(2, "VIDEO_TAG_AUDIO_CUT")
        val cut = Robolectric.buildActivity(AudioCutActivity::class.java, Intent(app, AudioCutActivity::class.java).putExtra("type", audio.path)).setup().get()
        // Each offer taps save, requires the dialog to be up and taps one button, then runs the
        // main looper for a second of virtual time so posted and delayed work finishes before the
        // checks.
        fun offer(button: Int) {
            cut.binding.viewSave.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // The ad choice must leave the counter at 2 and start no screen.
        offer(R.id.viewSubmit)
        assertEquals(2, CounterUtils.getCount("VIDEO_TAG_AUDIO_CUT"))
        assertEquals(null, shadowOf(cut).nextStartedActivity)

        offer(R.id.viewVip)
        // The VIP button opens the purchase screen from the cut screen itself.
        assertEquals(PayVipActivity::class.java.name, shadowOf(cut).nextStartedActivity.component!!.className)

        offer(R.id.tv_Review)
        // The review button opens the store page for the app's own package from the application
        // context, so the intent is read from the application's shadow, not the activity's.
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        // Going from 2 to 1 shows that the review refunds one use, and HasDiscuss records that the
        // review was given.
        assertEquals(1, CounterUtils.getCount("VIDEO_TAG_AUDIO_CUT"))
        assertEquals(true, ConfigStore.getBoolean("HasDiscuss", false))
    }
}
