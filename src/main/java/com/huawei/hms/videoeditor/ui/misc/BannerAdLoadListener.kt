/*
 * Receives the result of a banner load and shares the loaded ad through BannerAdHelper's fields.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Load result of BannerAdHelper.loadBanner: a failure is only logged; the first loaded banner gets
 * the interaction and dislike listeners for the container and is rendered.
 */
class BannerAdLoadListener(private val container: FrameLayout) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        BannerAdHelper.logger?.log(false, message, code)
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        // A null or empty list ends quietly, and any ads after the first are ignored.
        val ad = ads?.firstOrNull() ?: return
        BannerAdHelper.bannerAd = ad
        ad.setExpressInteractionListener(BannerAdListener(container))
        // The dislike callback needs an activity, so it is set only while BannerAdHelper.activity
        // is non-null.
        BannerAdHelper.activity?.let { ad.setDislikeCallback(it, DislikeCallback(container)) }
        ad.render()
    }
}
