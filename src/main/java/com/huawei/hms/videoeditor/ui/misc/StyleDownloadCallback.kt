/*
 * Callback for a text-style material download: it clears the downloading mark, puts the returned
 * bean back in the list when its row still matches, and shows a network-error toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast

import com.solvalin.videoextract.adapter.FilterItemAdapter
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment
import kotlin.jvm.internal.Lambda

class StyleDownloadCallback(
    val fragment: EditTextStyleFragment
) : Lambda<Unit>(1), Function1<MaterialsDownloadInfo, Unit> {

    override fun invoke(info: MaterialsDownloadInfo) {
        val adapter: FilterItemAdapter = fragment.adapter!!
        adapter.removeDownloading(info.contentId)
        val position: Int = info.position
        val bPosition: Int = info.dataPosition
        if (position >= 0) {
            val materials: ArrayList<CloudMaterialBean> = fragment.materials
            // Index and id are rechecked so a list that changed during the download is not
            // overwritten with the wrong bean.
            if (bPosition < materials.size && info.contentId.equals(materials[bPosition].id)) {
                materials[bPosition] = info.materialBean
                fragment.adapter!!.notifyItemChanged(position)
            }
        }

        // Skipped when the fragment has no activity.
        fragment.activity?.let {
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(it, "网络异常，请重试", Toast.LENGTH_LONG)
            } else {
                toast.setText("网络异常，请重试")
            }
            // The offset is 64 dp in pixels, rounded: density 3.0 gives 3*64+0.5 = 192.5, so 192.
            ToastUtils.toast!!.setGravity(
                Gravity.BOTTOM,
                0,
                (it.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
            )
            ToastUtils.toast!!.show()
        }
    }
}
