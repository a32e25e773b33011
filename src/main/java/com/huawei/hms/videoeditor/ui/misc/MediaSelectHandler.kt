/*
 * Toggles the selection flag of the tapped video, redraws only that row, then lets the activity
 * refresh its selection UI; position must be a valid videoList index.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorkVideoMultipleListActivity

/**
 * 媒体选择处理器
 */
class MediaSelectHandler(@JvmField val activity: WorkVideoMultipleListActivity) : Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.videoList[position].isSelect = !activity.videoList[position].isSelect
        activity.adapter!!.notifyItemChanged(position)
        activity.updateSelectionUi()
    }
}
