/*
 * Receives the materials callback for the effect panel's top column and passes a non-null response
 * to the panel's static loader whether it arrives as the final result or as an update. A failure
 * is logged and leaves a message in the panel's emptyMessage field.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity

/** Top column of the effect panel: its children become the panel's tabs. */
class EffectTopColumnCallback(private val activity: EffectPanelActivity) : HVEMaterialsResponseCallback<HVETopColumnResponse> {
    override fun onFinish(response: HVETopColumnResponse?) {
        // A null response is dropped without any change to the panel.
        if (response != null) EffectPanelActivity.onTopColumnLoaded(activity, response)
    }

    override fun onUpdate(response: HVETopColumnResponse?) {
        if (response != null) EffectPanelActivity.onTopColumnLoaded(activity, response)
    }

    /**
     * Nothing is shown from here; onError only logs and sets emptyMessage for the panel to use.
     */
    override fun onError(e: Exception) {
        SmartLog.e("EffectPanelActivity", "top column: " + e.message)
        activity.emptyMessage = "网络异常，请重试"
    }
}
