/*
 * Handles a tap on a work's rename button: it is blocked with a toast while the list is in
 * selection mode, and otherwise builds a RenameDialog for the item's file path with a callback
 * that carries the position.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorksListActivity
import kotlin.jvm.internal.Lambda

/**
 * 作品重命名点击处理
 *
 * @param activity [WorksListActivity]
 */
class WorksRenameClickHandler(private val activity: WorksListActivity) :
    Lambda<Unit>(3), (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    /**
     * 具体的点击处理逻辑实现方法
     */
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (activity.isSelectable) {
            // A single Toast kept in ToastUtils is reused with its text replaced, so repeated taps
            // show the same centered toast instead of creating a new one each time.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "编辑模式下不可重命名！", Toast.LENGTH_SHORT)
            } else {
                ToastUtils.toast!!.setText("编辑模式下不可重命名！")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        } else {
            val filePath = activity.mediaList[position].url
            val callback = RenameCallback2(activity, position)
            RenameDialog(activity, filePath, callback)
        }
    }
}
