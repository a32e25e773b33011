/*
 * Requests one banner express ad sized to the screen width and hands the result to a
 * BannerAdLoadListener bound to the given container. loadBanner stores the context and activity in
 * the object's static fields and builds a fresh logger and ad loader on every call before it
 * issues the request. These fields keep their references until the next call replaces them.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

@SuppressLint("StaticFieldLeak")
object BannerAdHelper {
    @JvmField
    var activity: Activity? = null
    @JvmField
    var context: Context? = null
    @JvmField
    var logger: BannerLogger? = null
    @JvmField
    var adNative: TTAdNative? = null
    @JvmField
    var bannerAd: TTNativeExpressAd? = null

    @JvmStatic
    fun loadBanner(context: Context, activity: Activity, adImageView: FrameLayout) {
        // A container that already has children is left alone, so repeated calls do not request a
        // second banner.
        if (adImageView.childCount > 0) {
            return
        }
        this.context = context
        this.activity = activity
        logger = BannerLogger()
        adNative = TTAdSdk.getAdManager().createAdNative(context)
        adImageView.removeAllViews()
        val point = Point()
        // If the window manager or display is null, point stays 0 by 0 and both requested sizes
        // become 0.
        activity.windowManager?.defaultDisplay?.getSize(point)
        val expressViewWidth = DimensionUtil.px2dp(adImageView.context, point.x.toFloat()).toFloat()
        // The height is a quarter of the screen width in pixels before conversion, e.g. a width of
        // 1080 px gives 270 px.
        val expressViewHeight = DimensionUtil.px2dp(adImageView.context, point.x / 4f).toFloat()
        val adSlot = AdSlot.Builder()
            .setCodeId("965906250")
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .build()
        adNative?.loadBannerExpressAd(adSlot, BannerAdLoadListener(adImageView))
    }

    class BannerLogger {
        fun log(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
            Log.i(
                "BannerTools",
                "isSuccess=$isSuccess  errorCode=$errorCode errorMsg=$errorMsg"
            )
        }
    }
}
