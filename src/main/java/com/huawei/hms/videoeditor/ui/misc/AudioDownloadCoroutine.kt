/*
 * Downloads a batch of audio URLs as a suspend function value that a coroutine builder can run.
 * Each progress callback launches an updater block in scope. When the batch ends, it launches a
 * block that dismisses the activity's loading indicator and shows a result toast, and on success
 * it also starts a media scan for each name.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.audio.LinkListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AudioDownloadCoroutine(
    private val paths: List<String>,
    private val names: List<String>,
    private val scope: CoroutineScope,
    private val activity: LinkListActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val success = AudioDownloader.download(
            urlList = paths,
            names = names,
            progressListener = { progress ->
                println("Download progress: $progress%")
                scope.launch(block = DownloadProgressUpdater(activity, progress))
            }
        )
        if (success) {
            println("All files downloaded successfully.")
            scope.launch {
                activity.dismissLoading()
                activity.toast("下载成功！")
                // Creates one MediaScanHelper per entry in names, and its finish callback does
                // nothing.
                names.forEach { name -> MediaScanHelper(activity,name,object : MediaScanHelper.ScanCallback{
                    override fun onFinished() {
                    }
                }) }
            }
        } else {
            scope.launch {
                activity.dismissLoading()
                activity?.toast("下载失败！")
            }
        }
    }
}
