/*
 * On confirm, chooses between a reward-ad prompt and starting the download query for the
 * activity's pending title. Non-VIP users whose extraction count has reached the limit get
 * RewardAdDialog. Everyone else sees a loading indicator while the result of ApiManager is
 * observed through VideoObserver.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity

class PlayLinksConfirmListener(
    private val activity: VideoPlayLinksActivity
) : ConfirmDialog.ConfirmListener {

    override fun onConfirm() {
        val act = activity
        val isUserVip= ConfigStore.getString("LoginSatus", "UserNotLogin").equals("UserIsVip", false)
        val assetFileDescriptor = CounterUtils.getCount("VIDEO_TAG_EXTRACT")
        val limit = ConfigStore.getInt("MAX_TIMES")
        // Example: when MAX_TIMES reads as null the limit falls back to 2, so a non-VIP user at
        // count 2 gets the ad dialog while one at count 1 proceeds.
        if (assetFileDescriptor >= (limit ?: 2) && !isUserVip) {
            // 超过使用次数  谈窗引导激励广告
            RewardAdDialog(act, "WATCH_TV_TQ", "VIDEO_TAG_EXTRACT", RewardAdCallback(act))
        } else {
            act.showLoading("正在下载中...")
            ApiManager.queryOrderbyBackground(act.pendingTitle).observe(act,
                VideoPlayLinksActivity.VideoObserver(act)
            )
        }
    }

    override fun onClose() {

    }
}
