/*
 * Item-click handler for choosing videos to join. While fewer than five are selected, it appends
 * the clicked video to the selection and the channel strip and refreshes the list. Otherwise it
 * shows a toast stating the limit.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity
import kotlin.jvm.internal.Lambda

class VideoSelectClickHandler(private val activity: VideoMultipleListActivity) :
    Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        x: Any?,
        y: Any?,
        position: Any?,
    ): Any? {
        val adapter = x as BaseQuickAdapter<*, *>
        val view = y as View
        val jv = position as Number
        val j = jv.toInt()
        // 选择视频逻辑
        if (activity.selectedList.size < 5) {
            // Nothing here rejects a video that is already selected, so repeated clicks add it
            // again.
            activity.selectedList.add(activity.videoList[j])
            val channelAdapter = activity.channelAdapter!!
            // The new item goes at the selection's last index, which assumes the channel items
            // mirror selectedList; e.g. two selected become three and the item is inserted at 2.
            val index = activity.selectedList.size - 1
            val info = activity.videoList[j]
            channelAdapter.items.add(index, info)
            channelAdapter.notifyItemInserted(index)
            activity.videoAdapter!!.notifyItemChanged(j)
            activity.updateBottomBar()
        } else {
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "一次最多拼接5个视频！", Toast.LENGTH_SHORT)
            } else {
                toast.setText("一次最多拼接5个视频！")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }
        return Unit
    }
}
