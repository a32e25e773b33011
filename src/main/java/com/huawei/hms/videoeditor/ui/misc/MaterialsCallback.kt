/*
 * Receives the cloud materials loaded for the text animation fragment, merges them into the
 * fragment's items, and chooses the row the adapter marks as selected. With non-empty input, the
 * selection follows the asset's current enter, leave or cycle effect that matches the fragment's
 * animationType, and the animation bar is then redrawn. Null or empty input only resets the
 * selection to row 0.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment

class MaterialsCallback(val fragment: EditTextAnimateFragment) : Function1<List<CloudMaterialBean>?, Unit> {
    override fun invoke(materialsCutContent: List<CloudMaterialBean>?) {
        val defaultPosition = 0
        if (materialsCutContent != null && !materialsCutContent.isEmpty()) {
            var selectedPosition = defaultPosition
            val list = fragment.items
            // 检测素材是否已在列表中，不在则添加 materialsCutContent 数据
            if (!list.containsAll(materialsCutContent)) {
                SmartLog.i(fragment.logTag, "materialsCutContents is not exist.")
                list.addAll(materialsCutContent)
                fragment.adapter!!.dataList = list
                fragment.adapter!!.notifyDataSetChanged()
            } else SmartLog.i(fragment.logTag, "materialsCutContents is exist.")

            val asset = fragment.selectedAsset
            val animationType = fragment.animationType
            val enterEffect = EditTextAnimateFragment.getEnterAnimation2(asset)
            val leaveEffect = EditTextAnimateFragment.getLeaveAnimation2(asset)
            val cycleEffect =
                if (asset is HVEVisibleAsset) asset.cycleAnimation else null
            // At most one of these three checks can match a given animationType; if none matches,
            // or the effect is null, row 0 stays selected.
            if (enterEffect != null && animationType == "enter_animation") selectedPosition =
                EditTextAnimateFragment.indexOfEffect(enterEffect, list)
            if (leaveEffect != null && animationType == "leave_animation") selectedPosition =
                EditTextAnimateFragment.indexOfEffect(leaveEffect, list)
            if (cycleEffect != null && animationType == "cycle_animation") selectedPosition =
                EditTextAnimateFragment.indexOfEffect(cycleEffect, list)
            fragment.adapter!!.selectedPosition = selectedPosition
            EditTextAnimateFragment.updateAnimationBar(fragment, fragment.selectedAsset)
        } else {
            fragment.adapter!!.selectedPosition = defaultPosition
        }
    }
}
