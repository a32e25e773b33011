/*
 * Both taps move the adapter's selection the same way, redrawing the old row and the new one.
 * onSelected publishes the item through selectedMaterialLiveData at once. onDownload records the
 * item in downloadingIds and hands a MaterialsDownloadInfo to MaterialDownloadListener, which
 * receives the download result.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialRequest
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.solvalin.videoextract.adapter.TextAnimationItemAdapter
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment

/**
 * Tap on a text animation: one on the device (or "none") becomes the selection; one not yet
 * downloaded starts downloading and is selected when it arrives.
 */
class TextAnimationClickListener(private val fragment: EditTextAnimateFragment) : TextAnimationItemAdapter.OnMaterialClickListener {
    override fun onSelected(position: Int) {
        val items = fragment.items
        // Positions outside the list are ignored, so an empty list does nothing.
        if (position < 0 || position >= items.size) return
        val adapter = fragment.adapter
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        // A negative previous means nothing was selected before, so only the new row is redrawn.
        if (previous >= 0) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        fragment.selectedMaterialLiveData.postValue(items[position])
    }

    override fun onDownload(position: Int) {
        val items = fragment.items
        if (position < 0 || position >= items.size) return
        val adapter = fragment.adapter
        val item = items[position]
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        // Keyed by item id, so a second tap on the same item replaces its entry instead of adding
        // another.
        adapter.downloadingIds[item.id] = item
        if (previous >= 0) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        val info = MaterialsDownloadInfo()
        info.previousPosition = previous
        info.position = position
        info.dataPosition = position
        info.contentId = item.id
        info.materialBean = item
        // The request carries only the id. MaterialDownloadListener receives info, which ties the
        // result to its row, its previous selection and its item.
        HVEMaterialsManager.downloadMaterialById(HVEDownloadMaterialRequest(item.id), MaterialDownloadListener(info, fragment))
    }
}
