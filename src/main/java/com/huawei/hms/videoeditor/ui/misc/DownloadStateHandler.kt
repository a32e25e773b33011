/*
 * Applies download-progress updates for materials shown in a text-animation fragment. The state is
 * matched against the fragment's enterType, cycleType and leaveType fields. The first two clear
 * the content id from the adapter's downloading set and swap the downloaded bean into the list;
 * the cycleType path also shows a network-error toast, and leaveType only logs progress.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment

class DownloadStateHandler(
    val fragment: EditTextAnimateFragment
) : Function1<MaterialsDownloadInfo, Unit> {

    override fun invoke(progressInfo: MaterialsDownloadInfo) {
        val downloadState = progressInfo.getState()
        val items = fragment.items
        when (downloadState) {
            fragment.enterType -> {
                fragment.adapter!!.downloadingIds.remove(progressInfo.getContentId())
                val position = progressInfo.getDataPosition()
                // The id comparison keeps a position that now holds a different item from being
                // overwritten.
                if (position > 0 && position < items.size &&
                    progressInfo.getContentId().equals((items[position] as CloudMaterialBean).getId())) {
                    items[position] = progressInfo.getMaterialBean()
                    fragment.adapter!!.notifyItemChanged(position)
                    // Republishes the bean when it is the selected one, so observers of the
                    // selection see the downloaded version; postValue lets this run off the main
                    // thread.
                    if (position == fragment.adapter!!.selectedPosition) {
                        (fragment.selectedMaterialLiveData as MutableLiveData).postValue(items[position])
                    }
                }
            }

            fragment.cycleType -> {
                fragment.adapter!!.downloadingIds.remove(progressInfo.getContentId())
                val position = progressInfo.getDataPosition()
                if (position >= 0 && position < items.size &&
                    progressInfo.getContentId().equals((items[position] as CloudMaterialBean).getId())) {
                    items[position] = progressInfo.getMaterialBean()

                    // A previous position of -1 means no earlier item needs redrawing.
                    val previousPosition = progressInfo.getPreviousPosition()
                    if (previousPosition != -1) {
                        fragment.adapter!!.notifyItemChanged(previousPosition)
                    }
                    fragment.adapter!!.notifyItemChanged(position)
                }

                fragment.requireActivity()?.let { context ->
                    val toast = ToastUtils.toast
                    // Reuses one shared Toast, so repeated messages replace the text instead of
                    // stacking.
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(context, "网络异常，请重试", Toast.LENGTH_LONG)
                    } else {
                        toast.setText("网络异常，请重试")
                    }
                    // The y offset converts 64 dp to pixels with rounding: at density 2.0, 128.0 +
                    // 0.5 = 128.5, which truncates to 128.
                    ToastUtils.toast!!.setGravity(
                        Gravity.BOTTOM, 0,
                        (context.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                    )
                    ToastUtils.toast!!.show()
                }
            }

            fragment.leaveType -> {
                SmartLog.d(fragment.logTag, "progress:" + progressInfo.getProgress())
            }
        }
    }
}
