/*
 * Receives filter sub-column results from the materials API and forwards them to the filter panel
 * activity. The cached-update path and the final path are handled the same way. A failure only
 * sets the activity's error text, which is a network-retry message.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse
import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.solvalin.videoextract.ui.huawei.FilterPanelActivity
import com.tencent.mm.opensdk.utils.Log

class FilterResponseCallback(private val activity: FilterPanelActivity) : HVEMaterialsResponseCallback<Any?> {
    override fun onFinish(response: Any?) {
        // The cast and the !! on the next call throw if the response is null.
        val res = response as HVEChildColumnResponse?
        Log.i("=====", "子栏目")
        FilterPanelActivity.onChildColumnLoaded(activity, res!!)
    }

    override fun onUpdate(res: Any?) {
        val res = res as HVEChildColumnResponse?
        Log.i("=====", "子栏目2")
        FilterPanelActivity.onChildColumnLoaded(activity, res!!)
    }

    override fun onError(e: Exception) {
        Log.i("=====", "子栏目3")
        activity.errorText = "网络异常，请重试"
    }
}
