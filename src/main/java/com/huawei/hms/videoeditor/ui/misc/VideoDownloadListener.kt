/*
 * Handles the callbacks of one video download. Success runs in the activity's lifecycle scope: it
 * scans the file, points the activity at it, sets the toolbar title and loads the video, then
 * saves the link and increments an extraction counter. Progress and failure are posted to the UI
 * thread as runnables.
 */
package com.huawei.hms.videoeditor.ui.misc

import androidx.lifecycle.lifecycleScope
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.net.DownloadUtil
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity
import kotlinx.coroutines.launch
import java.io.File

class VideoDownloadListener(
    private val activity: VideoPlayLinksActivity, private val fileName: String
) :
    DownloadUtil.OnDownloadListener {
    override fun onDownloadSuccess(file: File?) {
        activity.dismissLoading()
        activity.lifecycleScope.launch {
            activity.toast("下载成功！")
            // The path is rebuilt from AppPaths.VIDEO_DIR and fileName.
            val videoPath = AppPaths.VIDEO_DIR + "/" + fileName
            MediaScanHelper(activity, videoPath, object : MediaScanHelper.ScanCallback {
                override fun onFinished() {}
            })
            activity.videoPath=videoPath
            val toolbar = with(activity.binding) { toolbar }
            val filePathSafe = activity.videoPath!!
            val slashIndex = filePathSafe.lastIndexOf("/")
            val dotIndex = filePathSafe.lastIndexOf(".")
            // The title is the file name without its extension: for /v/clip.mp4 the slash is at 2
            // and the dot at 7, giving clip. With no slash, or with the last dot before the last
            // slash, the title is empty.
            val title = if (slashIndex != -1 && dotIndex > slashIndex) {
                filePathSafe.substring(slashIndex + 1, dotIndex)
            } else {
                ""
            }
            activity.setupToolbar(toolbar, title);
            (activity as VideoPlayLinksActivity).loadVideo()
            activity.links.add(LinksBean(activity.pendingTitle,System.currentTimeMillis()))
            ConfigStore.saveList(activity.links,"VIDEO_LINKS")
            // Reads the stored count, then writes it back plus one.
            val tag=CounterUtils.getCount("VIDEO_TAG_EXTRACT")
            ConfigStore.putInt(tag+1,"VIDEO_TAG_EXTRACT")
        }
    }

    override fun onDownloading(progress: Int) {
     activity.runOnUiThread(DownloadProgressRunnable(activity, progress))
    }

    override fun onDownloadFailed(e: Exception?) {
        activity.runOnUiThread(VideoPlayLinksTask(activity, 2))
    }
}
