/*
 * Feeds child-column material responses to EditTextAnimateFragment.handleChildMaterials for both
 * updates and the final result, passing null responses through unchanged.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse
import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment

class MaterialsResponseCallback(private val fragment: EditTextAnimateFragment): HVEMaterialsResponseCallback<HVEChildColumnResponse> {
    override fun onUpdate(response: HVEChildColumnResponse?) = EditTextAnimateFragment.handleChildMaterials(fragment, response)
    override fun onFinish(response: HVEChildColumnResponse?) = EditTextAnimateFragment.handleChildMaterials(fragment, response)
    /**
     * Errors are only logged under the fragment's tag; the fragment gets no other callback.
     */
    override fun onError(e: Exception) {
        SmartLog.e(fragment.logTag, e.message)
    }
}
