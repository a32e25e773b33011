/*
 * Forwards download callbacks for UrlVideoExtractActivity. Progress, failure and success are each
 * posted to the UI thread as task runnables, with path given to the success task.
 */
package com.solvalin.videoextract.ui.video

import com.huawei.hms.videoeditor.ui.misc.ViewUpdateTask
import com.huawei.hms.videoeditor.ui.misc.UrlExtractFailureTask
import com.huawei.hms.videoeditor.ui.misc.UrlExtractSuccessTask
import com.solvalin.videoextract.net.DownloadUtil
import java.io.File

class UrlDownloadListener(private val activity: UrlVideoExtractActivity, private val path: String) : DownloadUtil.OnDownloadListener {

    override fun onDownloading(progress: Int) {
        // Mode 4 selects this screen's progress handling inside ViewUpdateTask.
        activity.runOnUiThread(ViewUpdateTask(activity, progress, 4))
    }

    override fun onDownloadFailed(e: Exception) {
        activity.runOnUiThread(UrlExtractFailureTask(activity, 1))
    }

    override fun onDownloadSuccess(file: File?) {
        // Called directly on the callback's thread, before the success task is posted to the UI
        // thread.
        activity.dismissLoading()
        activity.runOnUiThread(UrlExtractSuccessTask(activity, path, 0))
    }
}
