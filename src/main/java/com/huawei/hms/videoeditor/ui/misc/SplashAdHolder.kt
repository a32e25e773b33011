/*
 * Keeps splash-ad state in mutable process-wide fields, so an ad loader, the activity showing it
 * and a finish listener can share it.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

@SuppressLint("StaticFieldLeak")
object SplashAdHolder {
    var ttAdNative: TTAdNative? = null
    var splashAd: CSJSplashAd? = null
    var activity: Activity? = null
    var context: Context? = null
    var callback: SplashAdListener? = null

    interface SplashAdListener {
        fun onSplashFinished()
    }
}
