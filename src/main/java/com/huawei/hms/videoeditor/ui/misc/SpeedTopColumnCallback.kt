/*
 * Handles the reply to a top-column materials request. Finished and updated responses both go to
 * loadColumnsForTop with the fixed column id, and a null response is ignored. Errors are only
 * logged.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.huawei.hms.videoeditor.materials.HVETopColumnResponse
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity

/** Top column of the speed screen's curve presets; its first child column's materials are loaded. */
class SpeedTopColumnCallback(private val activity: VideoStepHwActivity) :
    HVEMaterialsResponseCallback<HVETopColumnResponse> {
    /**
     * Fixed id of the curve-preset column, passed unchanged with every response.
     */
    private val columnId = "110000000000000030"

    override fun onFinish(response: HVETopColumnResponse?) {
        if (response != null) VideoStepHwActivity.loadColumnsForTop(activity, response, columnId)
    }

    override fun onUpdate(response: HVETopColumnResponse?) {
        if (response != null) VideoStepHwActivity.loadColumnsForTop(activity, response, columnId)
    }

    override fun onError(e: Exception) {
        SmartLog.e("VideoStepHwActivity", "curve presets: " + e.message)
    }
}
