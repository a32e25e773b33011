/*
 * Called once the privacy terms are accepted. It starts the ad SDK with AdPrivacyController
 * limiting its data access, then analytics, and finally creates the shared QQ SDK instance if none
 * exists yet.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.solvalin.videoextract.base.BaseApplication
import com.umeng.commonsdk.UMConfigure

/**
 * Starts the outside SDKs once the user has agreed to the privacy terms: the ad SDK (kept from
 * device identifiers), analytics and the QQ SDK.
 */
object AppInitializer {
    private const val AD_APP_ID = "YOUR_AD_APP_ID"
    private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val QQ_APP_ID = "YOUR_QQ_APP_ID"

    @JvmStatic
    fun init(context: Context) {
        val config = TTAdConfig.Builder()
            .appId(AD_APP_ID)
            .customController(AdPrivacyController())
            .build()
        val callback = AdSdkInitCallback()
        // The same AdSdkInitCallback goes to both init and start, so both steps report to one
        // place.
        TTAdSdk.init(context, config, callback)
        TTAdSdk.start(callback)
        // Analytics is set up for the default channel and the phone device type.
        UMConfigure.init(context, UMENG_APP_KEY, "default", UMConfigure.DEVICE_TYPE_PHONE, "")
        // The instance is created only once; a second call keeps the existing one.
        if (BaseApplication.openSdkInstance == null) {
            BaseApplication.openSdkInstance = s21(QQ_APP_ID, context)
        }
    }
}
