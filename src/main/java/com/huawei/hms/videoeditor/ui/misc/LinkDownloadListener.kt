/*
 * Reacts to a file download started from LinkListActivity, posting each callback to the UI thread
 * as a runnable. The nested LinkTypeDispatcher runs after a media scan finishes. It routes the
 * downloaded file, found at AppPaths.VIDEO_DIR plus link, according to the activity's linkType.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.os.Bundle
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.net.DownloadUtil
import com.solvalin.videoextract.ui.audio.LinkListActivity
import com.solvalin.videoextract.ui.audio.LinkListExtractCallback
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity
import com.solvalin.videoextract.ui.video.VideoTextActivity
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File

class LinkDownloadListener(val activity: LinkListActivity, val link: String) : DownloadUtil.OnDownloadListener {
    override fun onDownloadFailed(e: Exception) {
        activity.runOnUiThread(
            ActivityRunnable(activity, 1)
        )
    }

    override fun onDownloadSuccess(file: File) {
        // dismissLoading is called on the callback's own thread before the result runnable is
        // posted.
        activity.dismissLoading()
        activity.runOnUiThread(ExtractResultRunnable(activity, link, 0))
    }

    /**
     * The progress value i is forwarded unchanged to ViewUpdateTask.
     */
    override fun onDownloading(i: Int) {
        activity.runOnUiThread(
            ViewUpdateTask(activity, i, 2)
        )
    }

    class LinkTypeDispatcher(private val activity: LinkListActivity, private val link: String) :
        MediaScanHelper.ScanCallback {
        override fun onFinished() {
            // A linkType matching none of the three branches does nothing.
            when (activity.linkType) {
                "URLS_LINKS" -> {
                    VideoTextActivity.Starter.start(activity, AppPaths.VIDEO_DIR + "/" + link)
                }
                "VIDEO_LINKS" -> {
                    val mediaInfo = activity.sourceUrl
                    val path = AppPaths.VIDEO_DIR + "/" + link
                    val bundle = Bundle()
                    val intent = Intent(activity, VideoPlayLinksActivity::class.java)
                    bundle.putString("type", path)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    // Only the video branch does the following: it appends the source URL with a
                    // timestamp to the link history, persists that list under the linkType key,
                    // and increments the VIDEO_TAG_EXTRACT counter.
                    val linksBean = LinksBean(mediaInfo, System.currentTimeMillis())
                    activity.links.add(linksBean)
                    ConfigStore.saveList(activity.links, activity.linkType)
                    // An unset count reads as 0.
                    val zero = ConfigStore.getInt("VIDEO_TAG_EXTRACT")
                    ConfigStore.putInt((zero ?: 0) + 1, "VIDEO_TAG_EXTRACT")
                }
                "AUDIO_LINKS" -> {
                    val path = AppPaths.VIDEO_DIR + "/" + link
                    // str2 is the output file that ffmpeg writes.
                    val str2 = MediaInfoUtils.saveAudioToMusic(activity, ".mp3", "音频提取")
                    // This builds "-i <path> -vn -vcodec copy -preset superfast <str2>". The -vn
                    // option drops video, so only audio reaches the output.
                    val commandVector = RxFFmpegCommandList()
                    commandVector.add("-i")
                    commandVector.add(path)
                    commandVector.add("-vn")
                    commandVector.add("-vcodec")
                    commandVector.add("copy")
                    commandVector.append("-preset")
                    commandVector.append("superfast")
                    commandVector.add(str2)
                    val commands = commandVector.build()
                    // runCommandRxJava runs asynchronously. TagSubscriber, tagged
                    // VIDEO_TAG_EXTRACTAUDIO, passes the outcome to LinkListExtractCallback
                    // together with the output and source paths.
                    RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
                        .subscribe(
                            TagSubscriber(
                                "VIDEO_TAG_EXTRACTAUDIO", LinkListExtractCallback(
                                    activity, str2, path
                                )
                            )
                        )
                }
            }
        }
    }
}
