package com.solvalin.videoextract.ui.video

import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.huawei.hms.videoeditor.ui.misc.FinishCallback
import com.huawei.hms.videoeditor.ui.misc.ResultTask
import kotlin.jvm.internal.Ref

/**
 * Export callback for the MD5 screen. resultHolder is read only when onFinish runs, so the caller
 * may set the output path after handing this callback over.
 */
class Md5TaskCallback(
    private val activity: VideoMd5Activity,
    private val resultHolder: Ref.ObjectRef<String>
) : TaskListener {

    override fun onFinish() {
        // The ResultTask callbacks are empty, so nothing here dismisses the loading dialog on
        // success.
        ResultTask(
            activity,
            resultHolder.element,
            object : FinishCallback {
                override fun onResult(result: String) {
                }

                override fun onError() {
                }
            }
        )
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
