/*
 * Serves as the reward dialog's listener for the link player. onWatchAd loads a reward video. Only
 * on a granted reward does it show loading, query the pending link with VideoObserver handling the
 * reply, and raise two stored counters. onReview writes the extract counter and logs an analytics
 * event.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity
import com.umeng.analytics.MobclickAgent

/**
 * Choices of the reward dialog on the downloaded-video player, for the clipboard link in
 * pendingTitle: a granted reward runs the query and counts the ad; a review sets the extract
 * counter to one below MAX_TIMES.
 */
class RewardAdCallback(private val activity: VideoPlayLinksActivity) : RewardAdDialog.OnDiscussListener {
    override fun onWatchAd() {
        RewardVideoAdManager.loadAd(activity, activity, object : RewardVideoAdManager.IncentiveListener {
            override fun onResult(isSuccess: Boolean, message: String?, errorCode: Int?) {
                // A failed or skipped ad does nothing, so no query runs and no counter moves.
                if (isSuccess) {
                    activity.showLoading("正在下载中...")
                    ApiManager.queryOrderbyBackground(activity.pendingTitle)
                        .observe(activity, VideoPlayLinksActivity.VideoObserver(activity))
                    ConfigStore.put(CounterUtils.getCount("WATCH_TV_TQ") + 1, "WATCH_TV_TQ")
                    ConfigStore.put(ConfigStore.getInt("AdNumber")!! + 1, "AdNumber")
                }
            }
        })
    }

    override fun onReview() {
        // With MAX_TIMES unset the fallback 2 stores 1; with MAX_TIMES 5 it stores 4.
        ConfigStore.put((ConfigStore.getInt("MAX_TIMES") ?: 2) - 1, "VIDEO_TAG_EXTRACT")
        MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
    }
}
