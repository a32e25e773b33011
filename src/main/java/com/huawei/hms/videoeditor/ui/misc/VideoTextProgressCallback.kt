/*
 * Passes a task's progress, completion, cancellation and errors on to VideoTextActivity's loading
 * UI.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.video.VideoTextActivity

internal class VideoTextProgressCallback(
    private val activity: VideoTextActivity
) : TaskListener {
    override fun onProgress(progress: Int) {
        // A progress of 42 shows the fixed message text followed by 42%.
        val message = "视频正在处理中...$progress%"
        activity.showLoading(message)
    }

    override fun onFinish() {
        // Starts the next stage by building a MediaScanHelper for the activity's audio path with
        // an AudioRecognitionTask; the instance is not stored.
        MediaScanHelper(
            activity,
            activity.audioPath,
            AudioRecognitionTask(activity, 1)
        )
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError(errorMessage: String) {
        // The loading indicator is hidden before the error toast appears.
        activity.dismissLoading()
        activity.toast(errorMessage)
    }
}
