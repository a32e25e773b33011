/*
 * Handles a finished bubble download: resets the header background, logs the local path and clears
 * the item's downloading mark, then swaps the downloaded material into the list and refreshes the
 * adapter.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextBubblesFragment
import com.xiaoyin.nowatermk.R

class DownloadBubbleCallback(@JvmField val fragment: EditTextBubblesFragment) : Function1<MaterialsDownloadInfo, Unit> {
    override fun invoke(downloadInfo: MaterialsDownloadInfo) {
        fragment.headerLayout!!.setBackground(fragment.requireActivity().getResources().getDrawable(R.drawable.text_bubble_normal_bg))
        SmartLog.d(fragment.TAG, "success:" + downloadInfo.materialBean.localPath)
        val contentAssetId = downloadInfo.contentId
        fragment.adapter!!.downloadingIds.remove(contentAssetId)
        val position = downloadInfo.position
        val dataPosition = downloadInfo.dataPosition
        // Replaces the entry only if dataPosition is still in range and holds the same content id,
        // so a list changed during the download is not overwritten; a negative position skips it.
        if (position >= 0 && dataPosition < fragment.bubblesList.size && downloadInfo.contentId.equals(fragment.bubblesList[dataPosition].id)) {
            fragment.bubblesList[dataPosition] = downloadInfo.materialBean
            fragment.adapter!!.notifyDataSetChanged()
            // Only the selected row also applies the downloaded bubble.
            if (position == fragment.adapter!!.selectedPosition) {
                EditTextBubblesFragment.setBubbleWordForSelected(downloadInfo.materialBean.localPath)
            }
        }
    }
}
