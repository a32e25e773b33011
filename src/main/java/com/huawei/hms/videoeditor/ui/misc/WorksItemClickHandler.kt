package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorksListActivity
import com.solvalin.videoextract.ui.video.VideoDetailsActivity
import kotlin.jvm.internal.Lambda

// 作品列表点击：选择模式下切换选中状态，否则打开视频详情
internal class WorksItemClickHandler(private val activity: WorksListActivity) : Lambda<Any?>(3), TriFunction<BaseQuickAdapter<*, *>, View, Int, Unit> {
    /**
     * position indexes mediaList directly, so the list must match the adapter's item order.
     */
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.isSelectable) {
            // 选择模式
            activity.mediaList[position].isSelect = !activity.mediaList[position].isSelect
            activity.adapter!!.notifyItemChanged(position)

            // The select icon is recomputed after every toggle, so it follows the current
            // selection.
            activity.updateSelectIcon()
        } else {
            VideoDetailsActivity.IntentLauncher.launch(activity, activity.mediaList[position].url)
        }
    }
}
