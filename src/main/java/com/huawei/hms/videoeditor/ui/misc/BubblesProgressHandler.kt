/*
 * Updates the download progress bar of one subtitle bubble row from a MaterialsDownloadInfo event,
 * acting as a one-argument function that EditTextBubblesFragment can pass as a callback.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.widget.ProgressBar
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextBubblesFragment
import com.solvalin.videoextract.ui.huawei.util.RViewHolder
import com.xiaoyin.nowatermk.R
import kotlin.jvm.internal.Lambda

/**
 * 字幕气泡下载进度处理
 *
 * @param fragment [EditTextBubblesFragment]
 */
class BubblesProgressHandler(private val fragment: EditTextBubblesFragment) :
    Lambda<Unit>(1), (MaterialsDownloadInfo) -> Unit {
    /**
     * 更新对应条目的下载进度
     */
    override fun invoke(
        it: MaterialsDownloadInfo
    ) {
        SmartLog.d(fragment.TAG, "progress:${it.progress}")
        // The id check confirms that the list item at dataPosition is still the one being
        // downloaded, so a stale event after the list changes does not touch another row.
        if ((it.position >= 0) &&
                (it.dataPosition < fragment.bubblesList.size) &&
                (
                        it.contentId ==
                                fragment.bubblesList[it.dataPosition].id
                        )) {
            val holder = fragment.binding.rlPic.findViewHolderForAdapterPosition(
                it.position,
            ) as? RViewHolder ?: return
            holder.itemView.findViewById<ProgressBar>(R.id.item_progress).progress = it.progress
        }
    }
}
