/*
 * Merges one page of cloud materials into the fragment's list, and page 0 first resets the list
 * and selection.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.ui.huawei.fragment.EditTextFlowerFragment

class MaterialsCutConsumer(
    val fragment: EditTextFlowerFragment
) : Function1<List<CloudMaterialBean>, Unit> {
    override fun invoke(materialsCutContents: List<CloudMaterialBean>) {
        // A selectPosition of -1 drops the highlighted item before the first page fills the list.
        if (fragment.pageIndex == 0) {
            fragment.flowerList.clear()
            fragment.adapter.selectPosition = -1
            fragment.adapter.notifyDataSetChanged()
        }
        // containsAll checks the whole batch, so a batch with even one new item is appended in
        // full, duplicates included. An empty batch counts as contained and is skipped.
        if (!fragment.flowerList.containsAll(materialsCutContents)) {
            SmartLog.i(
                fragment.logTag,
                "materialsCutContents is not exist."
            )
            fragment.flowerList.addAll(materialsCutContents)
            fragment.adapter.notifyDataSetChanged()
        } else {
            SmartLog.i(
                fragment.logTag,
                "materialsCutContents is exist."
            )
        }
    }
}
