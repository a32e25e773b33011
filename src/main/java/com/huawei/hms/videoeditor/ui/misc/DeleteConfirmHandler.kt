/*
 * Item-click callback for the work file list that asks before deleting. It wraps the adapter, the
 * clicked position and the activity in a WorkFileDeleteConfirm and shows it through a
 * ConfirmDialog with a title, message and confirm label.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo

import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.WorkFileListActivity
import kotlin.jvm.internal.Lambda

class DeleteConfirmHandler(val activity: WorkFileListActivity) :
    Lambda<Unit>(3),
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The cast is unchecked, so an adapter holding other item types fails only later, when
        // items are used.
        @Suppress("UNCHECKED_CAST")
        val deleteConfirm = WorkFileDeleteConfirm(adapter as BaseQuickAdapter<_MediaInfo, *>, position, activity)
        val dialog: ConfirmDialog = ConfirmDialog(activity, deleteConfirm)
        dialog.showConfirmDialog("提示", "删除后不可再操作!", "确定")
    }
}
