package com.solvalin.videoextract.ui.video

import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.umeng.analytics.MobclickAgent

/**
 * Receives the outcome of the RewardAdDialog prompt opened from the save button once the limit is reached.
 */
class ReviewCallback(private val activity: VideoClearLogoActivity) : RewardAdDialog.OnDiscussListener {
    override fun onWatchAd() {
        RewardVideoAdManager.loadAd(activity, activity, activity)
    }

    /**
     * When no value is stored, 2 is used. In that case 1 is written under the VIDEO_TAG_CLEARLOGO
     * key.
     */
    override fun onReview() {
        val m = ConfigStore.getInt("MAX_TIMES") ?: 2
        ConfigStore.put(m - 1, "VIDEO_TAG_CLEARLOGO")
        MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
    }
}
