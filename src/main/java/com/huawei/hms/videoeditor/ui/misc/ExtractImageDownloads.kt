/*
 * Downloads several images through AudioDownloader, raising a done counter in the loading text
 * from each per-file callback, then closes the dialog, reports the overall result and hands every
 * target path to the media scanner.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.video.VideoExtractActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the selected images of a parsed post: urls[i] goes to paths[i]. The loading text counts
 * the files done; each saved file is handed to the media scanner.
 */
fun downloadImages(urls: List<String>, paths: List<String>, scope: CoroutineScope, activity: VideoExtractActivity) {
    var done = 0
    // download returns the overall result, so the block after it runs only once every file has
    // been attempted.
    val success = AudioDownloader.download(urls, paths) {
        done++
        scope.launch { activity.showLoading("正在下载中...$done/${urls.size}") }
    }
    scope.launch {
        activity.dismissLoading()
        activity.toast(if (success) "已保存到相册！" else "下载失败！")
        // Every path is scanned whether or not the download succeeded.
        paths.forEach { MediaScanHelper(activity, it) {} }
    }
}
