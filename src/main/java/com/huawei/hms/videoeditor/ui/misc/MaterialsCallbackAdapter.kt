/*
 * Passes child-column material responses to the activity: update and finish both go to
 * onChildMaterialsLoaded, while an error logs its message and empties the curve speed list.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse
import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity

class MaterialsCallbackAdapter(@JvmField val activity: VideoStepHwActivity) : HVEMaterialsResponseCallback<HVEChildColumnResponse> {
    override fun onError(exception: Exception) {
        SmartLog.e("===", exception.message)
        // -1 marks no selection, since the list is emptied right after.
        activity.curveSpeedAdapter!!.selectedPosition = -1
        activity.cutContentList.clear()
        activity.curveSpeedAdapter!!.submitList(activity.cutContentList)
        activity.curveSpeedAdapter!!.notifyDataSetChanged()
    }

    override fun onUpdate(response: HVEChildColumnResponse?) {
        // A null response throws a NullPointerException before reaching the activity.
        VideoStepHwActivity.onChildMaterialsLoaded(activity, response!!);
    }

    override fun onFinish(response: HVEChildColumnResponse?) {
        VideoStepHwActivity.onChildMaterialsLoaded(activity, response!!);
    }

}
