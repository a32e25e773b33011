/*
 * Bridges rewarded-video SDK events to the incentive listener. The ad is shown as soon as it
 * loads, and a granted reward sets a shared flag. On close, that flag is reported as the result,
 * and errors report false with the SDK message and code.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class RewardAdListener  : RewardVideoADListener {

    override fun onADLoad() {
        // Throws if no rewarded video ad is held by the manager.
        RewardVideoAdManager.rewardVideoAd!!.showAD()
    }

    override fun onVideoCached() {

    }

    override fun onADShow() {

    }

    override fun onADExpose() {

    }

    override fun onReward(map: Map<String?, Any?>?) {
        // This class never resets the flag, so it stays true until other code clears it.
        RewardVideoAdManager.loading=true
    }

    override fun onADClick() {

    }

    override fun onVideoComplete() {

    }

    override fun onADClose() {
        RewardVideoAdManager.IncentiveListener.IncentiveNotifier.notifyResult(RewardVideoAdManager.incentiveListener, RewardVideoAdManager.loading)
    }

    override fun onError(adError: AdError?) {
        RewardVideoAdManager.incentiveListener.onResult(
           false, adError?.getErrorMsg(), adError?.getErrorCode()
        )
    }
}
