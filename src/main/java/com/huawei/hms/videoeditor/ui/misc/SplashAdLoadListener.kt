/*
 * Handles a CSJ splash ad from loading through closing. Load or render failure calls
 * SplashAdHolder.callback.onSplashFinished at once. A successful render stores the ad in
 * SplashAdHolder, shows it inside the container and attaches an interaction listener. That
 * listener clears the container and signals finish when the ad closes. Every path ends in the same
 * onSplashFinished call, made through a safe call, so a null callback skips it.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

internal class SplashAdLoadListener(container: FrameLayout) : TTAdNative.CSJSplashAdListener {
    private val container: ViewGroup = container

    /**
     * A successful load does nothing here; showing the ad is left to onSplashRenderSuccess.
     */
    override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {}

    override fun onSplashLoadFail(error: CSJAdError) {
        error.msg
        error.code
        SplashAdHolder.callback?.onSplashFinished()
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        // The holder must be set first, because the two lines below read it back with !!.
        SplashAdHolder.splashAd = ad
        ad.showSplashView(container)
        SplashAdHolder.splashAd!!.setSplashAdListener(SplashAdInteractionListener(container))
        
        // The download listener is attached only when the interaction type equals 4.
        if (ad.interactionType == 4) {
            SplashAdHolder.splashAd!!.setDownloadListener(SplashAdDownloadListener())
        }
    }

    override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
        csjAdError.msg
        csjAdError.code
        SplashAdHolder.callback?.onSplashFinished()
    }

    class SplashAdInteractionListener(private val container: ViewGroup) : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(splashAd: CSJSplashAd?) {}

        override fun onSplashAdClick(splashAd: CSJSplashAd?) {}

        /**
         * Removing the container's views drops the shown ad before control returns through the
         * finish callback.
         */
        override fun onSplashAdClose(splashAd: CSJSplashAd?, type: Int) {
            container.removeAllViews()
            SplashAdHolder.callback?.onSplashFinished()
        }
    }

    /**
     * Every download callback has an empty body, so attaching this listener has no visible effect
     * here.
     */
    class SplashAdDownloadListener : TTAppDownloadListener {
        override fun onIdle() {}

        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

        override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {}

        override fun onInstalled(fileName: String?, appName: String?) {}
    }
}
