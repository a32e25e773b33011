/*
 * Handles taps on the flower style list: onSelected for styles already on the device, onDownload
 * for the others. Both move the adapter's selectedPosition and refresh only the old and the new
 * row instead of the whole list. The download path also records the bean in downloadingIds and
 * packs the row, the old row, the list index and the id into a MaterialsDownloadInfo that travels
 * with the request to MaterialDownloadCallback.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialRequest
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.solvalin.videoextract.adapter.TextBubblesAdapter
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextFlowerFragment

/**
 * Tap on a flower style: one on the device is applied to the selected text (tapping the selected
 * one again takes it off); another is downloaded and applied when it arrives.
 */
class FlowerStyleClickListener(private val fragment: EditTextFlowerFragment) : TextBubblesAdapter.ItemClickListener {
    override fun onSelected(position: Int, bPosition: Int) {
        val adapter = fragment.adapter
        val last = adapter.selectedPosition
        // A second tap on the selected row clears the selection instead of applying the style
        // again.
        if (last == position) {
            fragment.clearSelection()
            return
        }
        adapter.selectedPosition = position
        // -1 means nothing was selected, so there is no old row to redraw.
        if (last != -1) adapter.notifyItemChanged(last)
        adapter.notifyItemChanged(position)
        // position is the adapter row, while the bean is read from flowerList by bPosition.
        EditTextFlowerFragment.applyFlowerWord(fragment.flowerList[bPosition].localPath)
    }

    override fun onDownload(position: Int, bPosition: Int) {
        val adapter = fragment.adapter
        val last = adapter.selectedPosition
        // The selection moves before the download starts, so the row shows as selected while it
        // downloads.
        adapter.selectedPosition = position
        val bean = fragment.flowerList[bPosition]
        // The map is keyed by id, so tapping the same style again replaces its entry rather than
        // adding another.
        adapter.downloadingIds[bean.id] = bean
        if (last != -1) adapter.notifyItemChanged(last)
        adapter.notifyItemChanged(position)
        val info = MaterialsDownloadInfo()
        // The wl observer later checks position, dataPosition and contentId from this info against
        // flowerList before it moves a progress bar.
        info.previousPosition = last
        info.position = position
        info.dataPosition = bPosition
        info.contentId = bean.id
        info.materialBean = bean
        HVEMaterialsManager.downloadMaterialById(HVEDownloadMaterialRequest(bean.id), MaterialDownloadCallback(info, fragment))
    }
}
