/*
 * Reacts to the choices made in a RewardAdDialog for a LinkListActivity. Reviewing lowers a stored
 * count and logs an analytics event. Watching an ad loads a rewarded video, and OrderQueryCallback
 * handles its outcome by starting the download of the activity's sourceUrl and raising two
 * counters.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.util.Log
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.ui.audio.LinkListActivity
import com.umeng.analytics.MobclickAgent

class ReviewCallback(private val activity: LinkListActivity, private val tag: String) :
    RewardAdDialog.OnDiscussListener {
    override fun onReview() {
        // 次数-1
        val watchTime = ConfigStore.getInt("MAX_TIMES") ?: 2
        // The count is read from MAX_TIMES but written under tag, so with MAX_TIMES unset the
        // value 2 - 1 = 1 is stored under tag.
        ConfigStore.putInt(watchTime - 1, tag)
        MobclickAgent.onEvent(
            activity,
            "EVENT_REVIEW",
            "EVENT_REVIEW"
        )

    }

    override fun onWatchAd() {
        RewardVideoAdManager.loadAd(
            activity,
            activity,
            OrderQueryCallback(activity)
        )
    }


    class OrderQueryCallback(private val activity: LinkListActivity) :
        RewardVideoAdManager.IncentiveListener {
        override fun onResult(
            b: Boolean, errorMessage: String?,
            rewardNum: Int?
        ) {
            // On a granted reward the download starts and WATCH_TV_TQ and AdNumber each grow by
            // one (an unset key reads as 0).
            if (b) {
                activity.showLoading("正在下载中...")
                val extractUrl = activity.sourceUrl
                ApiManager.queryOrderbyBackground(extractUrl)
                    .observe(activity, LinkListActivity.GetVideoObserver(activity))
                val watchTv = CounterUtils.getCount("WATCH_TV_TQ")
                // The counters grow as soon as the query starts, before its result reaches
                // GetVideoObserver, so they rise whether or not the download succeeds.
                ConfigStore.putInt(
                    watchTv + 1,
                    "WATCH_TV_TQ"
                )
                val number = CounterUtils.getCount("AdNumber")
                ConfigStore.putInt(number + 1, "AdNumber")
            } else {
                // A refused reward starts no download and leaves every counter unchanged.
                if (errorMessage != null) {
                    Log.e(
                        "===LinkListActivity",
                        errorMessage
                    )
                }
            }
        }
    }
}
