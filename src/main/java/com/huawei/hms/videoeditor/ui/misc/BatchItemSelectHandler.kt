/*
 * Flips the clicked media item's selection flag, redraws only that row, then has the activity
 * recompute its overall selection state.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorksFileListBatchActivity

class BatchItemSelectHandler(private val activity: WorksFileListBatchActivity) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, @Suppress("UNUSED_PARAMETER") view: View, position: Int) {
        activity.mediaList[position].isSelect = !activity.mediaList[position].isSelect
        // The activity's adapter must already be set when a click arrives.
        activity.adapter!!.notifyItemChanged(position)
        activity.refreshSelectState()
    }
}
