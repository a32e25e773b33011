/*
 * Runs a task that carries three untyped arguments and a kind code. Only kind 2 does anything: it
 * finds the text overlay in a MaterialEditFragment whose tag equals an id, then rebinds that
 * overlay to an asset.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.solvalin.videoextract.ui.huawei.fragment.MaterialEditFragment
import com.solvalin.videoextract.ui.huawei.util.TextDefaultView

class DispatchTask(val first: Any?, val second: Any?, val kind: Int, val third: Any?) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val fragment = first as MaterialEditFragment
                val id = second as String
                val asset = third as HVEAsset
                val contentLayout = fragment.binding.contentLayout
                for (i in 0 until contentLayout.childCount) {
                    // Children that are not TextDefaultView are skipped.
                    val cld = contentLayout.getChildAt(i) as? TextDefaultView ?: continue
                    // The tag is read as a String, and only the first matching child is changed
                    // before the loop breaks.
                    if (!StringUtil.isEmpty(cld.tag as String) && id == cld.tag) {
                        cld.textAddFlag = true
                        cld.textEditFlag = false
                        cld.allTextVisibility = false
                        cld.singleTextVisibility = true
                        val visibleAsset = asset as HVEVisibleAsset
                        // The tag is replaced with the asset's uuid, so later lookups match the
                        // overlay by uuid instead of the old id.
                        cld.tag = visibleAsset.uuid
                        cld.setStickerRect(visibleAsset.rect, visibleAsset.size, visibleAsset.rotation)
                        break
                    }
                }
            }
        }
    }
}
