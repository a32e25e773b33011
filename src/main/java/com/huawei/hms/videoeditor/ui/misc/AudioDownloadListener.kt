/*
 * Relays DownloadUtil's three download outcomes to AudioExtractActivity, posting each one through
 * runOnUiThread. Success, progress and failure each queue a different Runnable, so that work runs
 * on the main thread whichever thread reports the download.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.net.DownloadUtil
import com.solvalin.videoextract.ui.audio.AudioExtractActivity

import java.io.File

class AudioDownloadListener(
    val activity: AudioExtractActivity,
    val outputPath: String
) : DownloadUtil.OnDownloadListener {

    /**
     * The downloaded file argument is ignored; AudioExtractTask gets the outputPath fixed at
     * construction instead.
     */
    override fun onDownloadSuccess(file: File?) {
        activity.runOnUiThread(AudioExtractTask(activity, outputPath, 0))
    }

    override fun onDownloading(progress: Int) {
        activity.runOnUiThread(ProgressTask(activity, progress, 0))
    }

    override fun onDownloadFailed(e: Exception?) {
        activity.runOnUiThread(ActivityTaskRunnable(0, activity))
    }
}
