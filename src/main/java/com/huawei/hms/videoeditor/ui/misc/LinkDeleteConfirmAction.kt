/*
 * An item-click handler for LinkListActivity that opens a confirmation dialog for deleting an
 * extraction record, passing the clicked position to LinkDeleteListener as the dialog's listener.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.audio.LinkListActivity

class LinkDeleteConfirmAction(
    val activity: LinkListActivity
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ConfirmDialog(
            activity,
            LinkDeleteListener(activity, position)
        ).showConfirmDialog("删除提取记录", "是否确认清除该提取记录", "确认删除")
    }
}
