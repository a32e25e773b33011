/*
 * Loads and shows a rewarded video ad from one of two ad SDKs, picked at random on each call, and
 * reports the outcome to an IncentiveListener. loadAd stores the context, activity and listener in
 * this singleton's fields, and the nested listeners read them later. So loadAd must run before any
 * callback fires, and a second call replaces the listener for callbacks still pending. In the
 * TTAdSdk path, AdLoadListener shows the ad as soon as it arrives, and RewardInteractionListener
 * records the reward flag and reports it when the ad closes.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.solvalin.videoextract.base.BaseActivityKt

import java.lang.ref.WeakReference
import java.util.Random

@SuppressLint("StaticFieldLeak")
object RewardVideoAdManager {
    var adNative: TTAdNative? = null
    lateinit var currentActivity: Activity
    var loading = false
    lateinit var incentiveListener: IncentiveListener
    lateinit var appContext: Context
    var rewardVideoAd: RewardVideoAD? = null
    /**
     * Written by onRewardArrived and read by onAdClose.
     */
    var rewarded = false  // 奖励状态标记
    fun loadAd(
        context: BaseActivityKt<*>,
        activity: BaseActivityKt<*>,
        listener: IncentiveListener
    ) {
        // Each call picks either SDK with equal odds. The when below needs no other branch because
        // nextInt(2) returns only 0 or 1.
        val ran = Random().nextInt(2)  // 0或1
        // These object fields keep the given activities reachable after the call returns. The
        // StaticFieldLeak suppression on the object covers that lint warning.
        appContext = context
        currentActivity = activity
        incentiveListener = listener
        when (ran) {
            0 -> {
                // Results for this path go to RewardAdListener, not to the nested listeners below.
                this.rewardVideoAd = RewardVideoAD(appContext,
                    "YOUR_REWARD_POS_ID",
                    RewardAdListener(),
                    false)
                this.rewardVideoAd?.loadAD()
            }
            1 -> {
                val adManager = TTAdSdk.getAdManager();
                adNative = adManager.createAdNative(appContext);
                val adSlot =
                    AdSlot.Builder().setCodeId("YOUR_REWARD_CODE_ID").setAdLoadType(TTAdLoadType.LOAD)
                        .setRewardAmount(123).setRewardName("金币").build()
                // AdLoadListener receives currentActivity, so the ad is later shown on the
                // activity passed to this call.
                adNative?.loadRewardVideoAd(adSlot, AdLoadListener(currentActivity))
            }
        }
    }

    /**
     * Handles TTAdNative load results. The load callback and the cached callback that carries an
     * ad both route to handleAd, and onError forwards the SDK's code and message as a failure.
     */
    class AdLoadListener(private val activity: Activity) :
        TTAdNative.RewardVideoAdListener {
        private var rewardAd: TTRewardVideoAd? = null

        /**
         * A call that arrives while rewardAd is still set reports failure with code 9999.
         * Otherwise the ad gets its interaction listener and is shown on activity, and rewardAd is
         * cleared so the next call can show again.
         */
        fun handleAd(ad: TTRewardVideoAd) {
            if (rewardAd != null) {
                incentiveListener.onResult(false, "未加载到广告", 9999)
            } else {
                rewardAd = ad
                // The interaction listener is attached before showing so that this playback's
                // close and reward events reach it.
                rewardAd!!.setRewardAdInteractionListener(RewardInteractionListener(activity))
                rewardAd?.showRewardVideoAd(activity) ?: run {
                    incentiveListener.onResult(false, "广告未加载", 9999)
                }
                rewardAd = null
            }
        }

        /**
         * The no-argument cached notice is ignored; only the overload that carries the ad shows
         * it.
         */
        override fun onRewardVideoCached() {

        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            handleAd(ad)
        }

        /**
         * Load failures pass the SDK's own code and message through unchanged.
         */
        override fun onError(code: Int, message: String) {
            incentiveListener.onResult(false, message, code)
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            handleAd(ad)
        }

        /**
         * Reports playback outcomes for one shown ad through the shared incentiveListener.
         * onRewardArrived stores validity in rewarded, onAdClose reports that value, and
         * onVideoError reports failure with code 4343.
         */
        class RewardInteractionListener(context: Activity) :
            TTRewardVideoAd.RewardAdInteractionListener {

            init {
                WeakReference<Activity>(context)
            }

            override fun onAdShow() {

            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
                // Reports whatever rewarded holds at close time. A valid reward that arrived
                // during playback therefore yields success with an empty message and code 0.
                incentiveListener.onResult(rewarded, "", 0)
            }

            override fun onVideoComplete() {

            }

            override fun onVideoError() {
                incentiveListener.onResult(false, "展示出错", 4343)
            }

            /**
             * Verification details are ignored; the reported result depends only on
             * onRewardArrived.
             */
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                code: Int,
                message: String
            ) {

            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle
            ) {
                Log.e("onRewardArrived:", "onRewardArrived:" + isRewardValid)
                // Each arrival overwrites the earlier value, so the last one before close decides
                // the result.
                rewarded = isRewardValid
            }

            override fun onSkippedVideo() {
            }
        }
    }

    /**
     * Single callback for both SDK paths: isSuccess carries the reward outcome, and failures add a
     * message and code. Closing reports from onAdClose pass an empty message and 0.
     */
    interface IncentiveListener {
        fun onResult(isSuccess: Boolean, message: String?, errorCode: Int?)

        object IncentiveNotifier {
            // Reports a reward flag with the same empty message and zero code that onAdClose uses.
            fun notifyResult(listener: IncentiveListener, rewarded: Boolean) {
                listener.onResult(rewarded, "", 0)
            }
        }
    }
}
