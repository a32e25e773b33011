/*
 * Relays one material download's events to the activity. Each callback logs the event, updates the
 * shared info object and posts it to one of the activity's LiveData streams. A failure also shows
 * a network-error toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialListener
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity

class MaterialDownloadListener2(
    private val info: MaterialsDownloadInfo,
    private val activity: VideoStepHwActivity
) : HVEDownloadMaterialListener {

    override fun onAlreadyDownload(localPath: String) {
        SmartLog.i("====", "onAlreadyDownload：onDecompressionSuccess$localPath")
        info.materialLocalPath = localPath
        // postValue may be called off the main thread. If several posts arrive before delivery,
        // only the last is seen, and it is the same mutated info object.
        activity.downloadInfoLiveData.postValue(info)
    }

    override fun onFailed(exception: Exception) {
        SmartLog.i("===", "onFailed:" + exception.message)
        activity.downloadFailLiveData.postValue(info)
        // The toast is built on the UI thread and reused through ToastUtils.toast, which replaces
        // its text instead of stacking new toasts.
        if(activity != null) activity.runOnUiThread {
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "网络异常，请重试", Toast.LENGTH_LONG)
            } else {
                toast.setText("网络异常，请重试")
            }
            // The bottom offset is 64 dp in pixels, rounded to the nearest pixel, e.g. density 3
            // gives 192.5, which truncates to 192.
            ToastUtils.toast!!.setGravity(
                Gravity.BOTTOM,
                0,
                activity.resources.displayMetrics.density
                    .times(64)
                    .plus(0.5F)
                    .toInt(),
            )
            ToastUtils.toast!!.show()
        }
    }

    override fun onProgress(progress: Int) {
        SmartLog.i("===", "onProgress:$progress")
        info.progress = progress
        activity.downloadProgressLiveData.postValue(info)
    }

    override fun onSuccess(localPath: String) {
        SmartLog.i("====", "onSuccess：onDecompressionSuccess$localPath")
        info.materialLocalPath = localPath
        activity.downloadInfoLiveData.postValue(info)
    }
}
