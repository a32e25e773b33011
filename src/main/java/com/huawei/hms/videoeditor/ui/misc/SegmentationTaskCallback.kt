/*
 * Listens to a segmentation task and drives the activity's loading dialog. On finish it starts a
 * media scan of the resulting path.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.video.VideoSegmentationActivity

class SegmentationTaskCallback(
    val activity: VideoSegmentationActivity,
    val resultHolder: ResultHolder<String>
) : TaskListener {
    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError(name: String) {
        activity.dismissLoading()
    }

    override fun onFinish() {
        // The result path is read only when the task finishes.
        val bgPath: String = resultHolder.value
        val callback = ActionCallback(
            7, activity,
            resultHolder
        )
        MediaScanHelper(activity, bgPath, callback)
    }

    override fun onProgress(progress: Int) {
        // The loading dialog is shown again on each progress event, and the progress value is not
        // used.
        activity.showLoading("视频正在处理中...")
    }
}
