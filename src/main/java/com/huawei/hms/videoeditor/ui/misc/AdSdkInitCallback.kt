/*
 * Logs the outcome of the ad SDK's initialization: a failure with its code and message, or success
 * together with whether the SDK reports itself ready.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk

class AdSdkInitCallback : TTAdSdk.InitCallback, TTAdSdk.Callback {
    override fun fail(code: Int, msg: String) {
        Log.i("TTAdManagerHolder", "fail:  code = $code msg = $msg")
    }

    override fun success() {
        Log.i("TTAdManagerHolder", "success: ${TTAdSdk.isSdkReady()}")
    }
}
