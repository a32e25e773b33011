/*
 * Carries one progress value to VideoPlayLinksActivity as a task of its own; each run replaces the
 * loading text with the new percentage.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity

/**
 * Shows the download progress in percent on the downloaded-video player, e.g. "正在下载中...42%".
 */
class DownloadProgressRunnable(private val activity: VideoPlayLinksActivity, private val progress: Int) : Runnable {
    override fun run() {
        activity.showLoading("正在下载中...$progress%")
    }
}
