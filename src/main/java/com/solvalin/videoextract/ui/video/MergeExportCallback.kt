package com.solvalin.videoextract.ui.video

import android.net.Uri
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.ConfigStore

/**
 * Export callback for merging several videos. outputPath is handed to MediaScanHelper once compiling
 * finishes.
 */
class MergeExportCallback(
    private val activity: VideoMultipleListActivity,
    private val outputPath: String
) : HVEExportManager.HVEExportVideoCallback {

    /**
     * Loading is dismissed only when MediaScanHelper reports completion, not when compiling finishes.
     */
    override fun onCompileFinished(path: String, uri: Uri) {
        MediaScanHelper(activity, outputPath, object : MediaScanHelper.ScanCallback {
            override fun onFinished() {
                activity.dismissLoading()
            }
        })
        // Counts completed merges under the "VIDEO_TAG_MERGE" key.
        val count = ConfigStore.getInt("VIDEO_TAG_MERGE")
        ConfigStore.put((count ?: 0) + 1, "VIDEO_TAG_MERGE")
    }

    override fun onCompileFailed(errorCode: Int, errorMsg: String) {
        activity.dismissLoading()
    }

    override fun onCompileProgress(time: Long, duration: Long) {
        // Progress may arrive off the main thread, so the dialog update is posted to the UI
        // thread.
        activity.runOnUiThread {
            // The duration check avoids dividing by zero. For example, time 1500 over duration
            // 6000 shows 25%.
            val percent = if (duration > 0) time * 100 / duration else 0
            activity.showLoading("视频正在处理中...$percent%")
        }
    }
}
