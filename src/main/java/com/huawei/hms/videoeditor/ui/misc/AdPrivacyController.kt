/*
 * Subclasses the ad SDK's custom controller so that every overridden permission flag, including
 * alist, answers false and both identifier getters return null.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.bytedance.sdk.openadsdk.TTCustomController

// Denies the ad SDK access to device identifiers.
class AdPrivacyController : TTCustomController() {
    override fun alist(): Boolean {
        return false
    }

    override fun getDevImei(): String? {
        return null
    }

    override fun isCanUseAndroidId(): Boolean {
        return false
    }

    override fun isCanUsePhoneState(): Boolean {
        return false
    }

    override fun getDevOaid(): String? {
        return null
    }
}
