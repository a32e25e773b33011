/*
 * Updates one subtitle style row's progress bar from a MaterialsDownloadInfo event, as a
 * one-argument callback.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.widget.ProgressBar
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment
import com.xiaoyin.nowatermk.R
import kotlin.jvm.internal.Lambda

/**
 * 字幕样式气泡下载进度处理
 *
 * @param fragment [EditTextStyleFragment]
 */
class StyleProgressHandler(private val fragment: EditTextStyleFragment) :
    Lambda<Unit>(1), (MaterialsDownloadInfo) -> Unit {
    /**
     * 更新对应条目的下载进度
     */
    override fun invoke(
        progress: MaterialsDownloadInfo
    ) {
        SmartLog.d(fragment.TAG, "progress:${progress.progress}")
        // Acts only if the view exists, both positions are in range and the item at dataPosition
        // still has the event's id, so stale events are dropped.
        if (fragment.recyclerView != null &&
                (progress.position >= 0) && (progress.dataPosition >= 0) &&
                (progress.dataPosition < fragment.materialList.size) &&
                (progress.contentId == fragment.materialList[progress.dataPosition].id)) {
            // Rows that are not laid out give no view holder, and the update is skipped.
            fragment.recyclerView!!.findViewHolderForAdapterPosition(
                progress.position,
            )?.let {
                it.itemView.findViewById<ProgressBar>(R.id.item_progress).progress =
                    progress.progress
            }
        }
    }
}
