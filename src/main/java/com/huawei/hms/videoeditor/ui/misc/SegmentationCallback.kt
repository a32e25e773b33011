/*
 * Listens to the segmentation task. Progress keeps the loading message shown, while error and
 * cancel hide it. Finish hands callback.value to MediaScanHelper, together with a UiCallbackTask
 * carrying outputPath.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.video.VideoSegmentationActivity

class SegmentationCallback(val activity: VideoSegmentationActivity,
    val outputPath: String,
    val callback: ResultHolder<String>
) : TaskListener {

    override fun onFinish() {
        MediaScanHelper(
            activity, callback.value,
            UiCallbackTask(activity, outputPath, callback, 2)
        )
    }

    /**
     * Runs on every progress update; the progress value itself is ignored.
     */
    override fun onProgress(progress: Int) {
        activity.showLoading("视频正在处理中...")
    }

    override fun onError(errorMsg: String) {
        activity.dismissLoading()
    }

    override fun onCancel() {
        activity.dismissLoading()
    }
}
