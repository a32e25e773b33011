/*
 * Handles taps on text-bubble list items. onSelected toggles the adapter's single selection and
 * applies that bubble's local file; onDownload moves the selection, records the cloud item as
 * downloading by id and starts its download with a BubbleDownloadListener. position is the adapter
 * row, bPosition the index into fragment.bubblesList, so the two can differ.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialRequest
import com.huawei.hms.videoeditor.materials.HVEMaterialsManager
import com.solvalin.videoextract.adapter.TextBubblesAdapter
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextBubblesFragment
import com.xiaoyin.nowatermk.R

/**
 * 贴纸点击事件
 */
class BubbleItemClickListener(
    val fragment: EditTextBubblesFragment
) : TextBubblesAdapter.ItemClickListener {

    override fun onSelected(position: Int, bPosition: Int) {
        fragment.headerLayout!!.background =
            fragment.requireActivity().resources.getDrawable(R.drawable.text_bubble_normal_bg)
        val adapter: TextBubblesAdapter = fragment.adapter!!
        val lastIndex: Int = adapter.selectedPosition
        // Tapping the already selected row clears the selection to -1 and redraws that row,
        // applying no bubble.
        if (lastIndex == position) {
            adapter.selectedPosition = -1
            adapter.notifyItemChanged(position)
        }
        if (lastIndex == position) {
            return
        }
        adapter.selectedPosition = position
        // -1 means no earlier selection, so there is no old row to redraw.
        if (lastIndex != -1) {
            adapter.notifyItemChanged(lastIndex)
        }
        adapter.notifyItemChanged(position)
        EditTextBubblesFragment.setBubbleWordForSelected(fragment.bubblesList[bPosition].localPath)
    }

    override fun onDownload(position: Int, bPosition: Int) {
        val adapter: TextBubblesAdapter = fragment.adapter!!
        val selectedIndex = adapter.selectedPosition
        adapter.selectedPosition = position
        val bean = fragment.bubblesList[bPosition] as CloudMaterialBean
        adapter.downloadingMaterials[bean.id] = bean
        // Bundles the old selection, both indexes and the bean for the download listener.
        val info = MaterialsDownloadInfo().apply {
            previousPosition = selectedIndex
            dataPosition = bPosition
            this.position = position
            contentId = bean.id
            materialBean = bean
        }
        HVEMaterialsManager.downloadMaterialById(HVEDownloadMaterialRequest(bean.id),
            BubbleDownloadListener(info, fragment))
    }
}
