package com.solvalin.videoextract.ui.video

import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.huawei.hms.videoeditor.ui.misc.ActionCallback
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.ResultHolder

/**
 * Export callback for the rotate screen. resultHolder is read only when onFinish runs, so a path
 * set after construction is still seen.
 */
class RotateTaskCallback(
    private val activity: VideoRatateActivity,
    private val resultHolder: ResultHolder<String>
) : TaskListener {

    override fun onFinish() {
        // Once the output is in the media store, ActionCallback closes the loading dialog and
        // opens the result.
        MediaScanHelper(activity, resultHolder.value, ActionCallback(6, activity, resultHolder))
    }

    /**
     * Failure and cancel both only close the loading dialog. No message is shown.
     */
    override fun onError(errorMsg: String) {
        activity.dismissLoading()
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onProgress(progress: Int) {
        activity.showLoading("视频正在处理中...$progress%")
    }
}
