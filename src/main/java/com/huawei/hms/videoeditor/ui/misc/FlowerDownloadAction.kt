/*
 * Handles a finished text-flower download for EditTextFlowerFragment. It resets the header
 * background and removes the content id from the adapter's downloading set. It then swaps the
 * downloaded bean into the fragment's list and, if that row is selected, applies the flower word
 * from its local path.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.adapter.TextBubblesAdapter
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextFlowerFragment
import com.xiaoyin.nowatermk.R

class FlowerDownloadAction(
    private val fragment: EditTextFlowerFragment
): Function1<MaterialsDownloadInfo,Unit> {

    override fun invoke(downloadFlowerInfo: MaterialsDownloadInfo) {
        fragment.headLayout.background =
            fragment.requireActivity().resources.getDrawable(R.drawable.text_bubble_normal_bg)

        SmartLog.d(fragment.logTag, "success:" + downloadFlowerInfo.materialBean.localPath)
        val bubblesAdapter: TextBubblesAdapter = fragment.adapter
        bubblesAdapter.downloadingIds.remove(downloadFlowerInfo.contentId)
        val position = downloadFlowerInfo.position
        val dataPosition = downloadFlowerInfo.dataPosition
        // The download can finish after the list has changed, so the bean is written back only
        // when dataPosition is in range and the id there still matches. position and dataPosition
        // are separate indexes, and only position is compared with the selected row.
        if (position >= 0 && dataPosition < fragment.flowerList.size
            && downloadFlowerInfo.contentId.equals(fragment.flowerList[dataPosition].id)
        ) {
            fragment.flowerList[dataPosition] = downloadFlowerInfo.materialBean
            fragment.adapter.notifyDataSetChanged()
            if (position == fragment.adapter.selectedPosition) {
                EditTextFlowerFragment.applyFlowerWord(downloadFlowerInfo.materialBean.localPath)
            }
        }
    }

}
