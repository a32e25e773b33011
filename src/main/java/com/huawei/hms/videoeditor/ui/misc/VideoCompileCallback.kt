/*
 * Receives export events for VideoCutSizeHwActivity. When an export finishes, it bumps the
 * cut-size counter and starts a media scan of videoPath with a CropCompleteCallback, which
 * continues to the details screen. Progress is posted to the preview view. A failure hides loading
 * and shows a toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.net.Uri
import android.widget.Toast
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity
import com.tencent.mm.opensdk.utils.Log

class VideoCompileCallback (
    private val activity: VideoCutSizeHwActivity,
    private val videoPath: String
) : HVEExportManager.HVEExportVideoCallback {

    override fun onCompileFinished(outputToPath: String?, outputToUri: Uri?) {

        // Each finished export adds one to this counter.
        var nowtag= ConfigStore.getInt("VIDEO_TAG_CUTSIZE") ?: 0
        ConfigStore.putInt(nowtag+1, "VIDEO_TAG_CUTSIZE")
        // The scan is given CropCompleteCallback, which hides loading and opens the details screen
        // once the scan finishes.
        MediaScanHelper(activity, videoPath, CropCompleteCallback(activity, videoPath))
    }

    override fun onCompileProgress(progress: Long, total: Long) {
        Log.i("=====", "p0:$progress   p1:$total")
        Log.i("=====", "p0:$progress   p1:$total")

        // Posting to the preview view makes ExportProgressTask run on the main thread with the
        // current progress and total.
        activity.binding.preview.post(ExportProgressTask(activity, progress, total, 2))
    }

    override fun onCompileFailed(errorCode: Int, errorMessage: String?) {
        // The UI changes are wrapped in runOnUiThread so they run on the main thread.
        activity.runOnUiThread {
            activity.dismissLoading()
            Toast.makeText(activity, "导出失败", Toast.LENGTH_LONG).show()
        }
    }
}
