/*
 * Does the same work as the add-text listener, but for VideoCoverActivity. Progress updates the
 * loading dialog. On finish the output path is handed to MediaScanHelper, whose nested callback
 * closes the dialog, opens VideoDetailsActivity on that path and finishes the cover screen.
 */
package com.solvalin.videoextract.ui.video

import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.ResultHolder
import com.huawei.hms.videoeditor.ui.misc.TaskListener

class CoverProgressListener(private val activity: VideoCoverActivity, private val result: ResultHolder<String>) : TaskListener {

    override fun onFinish() {
        // Reads result.value only at finish, after the cover job has written it.
        MediaScanHelper(activity, result.value, CoverFinishListener(activity, result))
    }

    override fun onProgress(progress: Int) {
        // A progress of 7 shows "视频正在处理中...7%".
        val content = "视频正在处理中...${progress}%"
        activity.showLoading(content)
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    /**
     * The error text is dropped, and the only visible effect is closing the dialog.
     */
    override fun onError(message: String) {
        activity.dismissLoading()
    }

    class CoverFinishListener(private val activity: VideoCoverActivity, private val result: ResultHolder<String>) : MediaScanHelper.ScanCallback {
        override fun onFinished() {
            activity.dismissLoading()
            VideoDetailsActivity.IntentLauncher.launch(activity, result.value)
            // This runs after the launch call, so the details screen opens before the cover screen
            // goes away.
            activity.finish()
        }
    }
}
