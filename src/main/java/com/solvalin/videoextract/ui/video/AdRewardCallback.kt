/*
 * Handles the result of a rewarded ad shown for one link. When the reward is granted, it shows a
 * loading message and starts the background query for the URL, with replies going to
 * VideoQueryObserver. It then raises two stored counters by one. When there is no reward, it only
 * logs the ad id, and only if an id was given.
 */
package com.solvalin.videoextract.ui.video

import android.util.Log
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.solvalin.videoextract.net.ApiManager

class AdRewardCallback internal constructor(
    private val activity: VideoExtractActivity,
    private val url: String
) : RewardVideoAdManager.IncentiveListener {
    override fun onResult(isReward: Boolean, adId: String?, weight: Int?) {
        if (isReward) {
            // 领取奖励
            activity.showLoading("正在下载中...")
            ApiManager.queryOrderbyBackground(url).observe(activity, VideoQueryObserver(activity))
            // ConfigStore.put takes the value first and the key second; here the count read for
            // "WATCH_TV_TQ" is written back under the same key plus one.
            ConfigStore.put(
                CounterUtils.getCount("WATCH_TV_TQ") + 1,
                "WATCH_TV_TQ"
            )
            ConfigStore.put(
                ConfigStore.getInt("AdNumber")!! + 1,
                "AdNumber"
            )
        } else if (adId != null) {
            Log.e("===" + VideoExtractActivity::class.java.simpleName, adId)
        }
    }
}
