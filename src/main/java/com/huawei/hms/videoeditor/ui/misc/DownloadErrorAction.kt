/*
 * Handles a failed material download for the flower-text fragment. It clears the item's
 * downloading mark, puts the material back into the list if the row still matches, and shows a
 * network-error toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextFlowerFragment
import kotlin.jvm.internal.Lambda

class DownloadErrorAction(@JvmField val fragment: EditTextFlowerFragment) :
    Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(downloadInfo: Any): Any {
        val info: MaterialsDownloadInfo = downloadInfo as MaterialsDownloadInfo
        (fragment).apply {
            adapter.downloadingIds.remove(info.contentId)
            // The bounds and id check keeps a list that changed during the download from being
            // overwritten at the wrong row.
            if (info.position >= 0 && info.position < flowerList.size && info.contentId.equals(
                    flowerList[info.position].id
                )
            ) {
                flowerList[info.dataPosition] = info.materialBean
                adapter.notifyItemChanged(info.position)
            }
            this.requireActivity()?.apply {
                // Reusing the shared toast replaces its text instead of queuing another toast.
                ToastUtils.toast?.apply { setText("网络异常，请重试") }
                    ?: run { ToastUtils.toast = Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG) }
                // The 64dp bottom offset is converted to pixels and rounded, so density 2.0 gives
                // 128.5, which becomes 128.
                ToastUtils.toast!!.setGravity(
                    Gravity.BOTTOM, 0, (resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                )
                ToastUtils.toast!!.show()
            }
        }
        return Unit
    }

}
