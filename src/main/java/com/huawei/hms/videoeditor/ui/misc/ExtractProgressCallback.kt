/*
 * Reports the image-extraction task's state on the activity's loading indicator. Errors and
 * cancels dismiss it, and a finished task starts a media scan of savePath.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.video.VideoExtractImageActivity

class ExtractProgressCallback(@JvmField val activity: VideoExtractImageActivity) : TaskListener {
    override fun onError(errorInfo: String) {
        activity.dismissLoading()
    }

    override fun onFinish() {
        MediaScanHelper(activity, activity.savePath, DispatchingListener(12, activity))
    }

    override fun onProgress(progress: Int) {
        // Each update replaces the message; progress 45 shows 视频正在处理中...45%.
        activity.showLoading("视频正在处理中...$progress%")
    }

    override fun onCancel() {
        activity.dismissLoading()
    }
}
