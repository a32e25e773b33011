/*
 * Receives child-column results for the effect panel from the materials SDK and passes them to
 * EffectPanelActivity.onChildColumnLoaded. onFinish and onUpdate follow that same path, while
 * onError only logs and sets the activity's empty-state message.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse
import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity
import com.tencent.mm.opensdk.utils.Log

class EffectMaterialsCallback(private val activity: EffectPanelActivity)  : HVEMaterialsResponseCallback<HVEChildColumnResponse> {

    override fun onError(e: Exception) {
        Log.i("=====","子栏目3")
        activity.emptyMessage = "网络异常，请重试"
    }

    override fun onFinish(hveChildColumnResponse: HVEChildColumnResponse?) {
        Log.i("=====","子栏目")
        // Because of the !!, a null response on finish or update throws instead of reaching the
        // activity.
        EffectPanelActivity.onChildColumnLoaded(activity,hveChildColumnResponse!!)
    }

    override fun onUpdate(hveChildColumnResponse: HVEChildColumnResponse?) {
        Log.i("=====","子栏目2")
        EffectPanelActivity.onChildColumnLoaded(activity,hveChildColumnResponse!!)
    }

}
