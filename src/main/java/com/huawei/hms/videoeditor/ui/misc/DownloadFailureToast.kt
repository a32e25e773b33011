/*
 * Handles a failed material download for the bubbles fragment. It removes the content id from the
 * adapter's downloading set and, if the row still shows that material, puts the material bean back
 * into the list and refreshes the row. It then shows a long toast at the bottom of the screen with
 * a fixed message.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextBubblesFragment
import kotlin.jvm.internal.Lambda

class DownloadFailureToast(@JvmField val fragment: EditTextBubblesFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any argument that is not a MaterialsDownloadInfo throws ClassCastException here, before
        // any state changes.
        p1 as MaterialsDownloadInfo
        fragment.adapter!!.downloadingContentIds.remove(p1.contentId)
        val position = p1.position
        // A negative position means there is no row to restore, so only the toast is shown.
        if (position >= 0) {
            val bubblesList = fragment.bubblesList
            // Only restore the item if the list still shows the same material at that position
            if (position < bubblesList.size && p1.contentId == bubblesList[position].id) {
                val cloudMaterialBean = p1.materialBean
                bubblesList[p1.dataPosition] = cloudMaterialBean
                fragment.adapter!!.notifyItemChanged(position)
            }
        }
        val requireActivity: Context? = fragment.requireActivity()
        if (requireActivity == null) {
            return
        }
        // One toast is shared through ToastUtils, so repeated failures replace its text instead
        // of queuing new toasts.
        val toast = ToastUtils.toast
        if (toast == null) {
            ToastUtils.toast = Toast.makeText(requireActivity, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_LONG)
        } else {
            toast.setText("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5")
        }
        // The offset is 64 dp in pixels, rounded by adding 0.5 before truncating; for example,
        // density 2.75 gives 176.5, which becomes 176 px.
        ToastUtils.toast!!.setGravity(
            Gravity.BOTTOM,
            0,
            (requireActivity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
        )
        ToastUtils.toast!!.show()
    }
}
