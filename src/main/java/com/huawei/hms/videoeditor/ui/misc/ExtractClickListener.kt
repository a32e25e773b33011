/*
 * Handles clicks on the video-extraction screen, choosing the action by the actionId fixed at
 * construction. Id 0 shows help, 1 downloads the cover, 2 downloads the selected images, 3 copies
 * the video title, 4 asks to save the video and 5 extracts from the typed link. Any other id shows
 * viewTop, hides viewImg and calls Jzvd.goOnPlayOnPause. All state read or written here belongs to
 * the activity. Toasts reuse one shared ToastUtils.toast, which is created on first use and
 * afterwards only has its text replaced.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.solvalin.videoextract.tools.view.HelpDialog
import com.solvalin.videoextract.ui.video.VideoExtractActivity
import com.solvalin.videoextract.ui.video.saveVideoConfirm
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtractClickListener(private val activity: VideoExtractActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                HelpDialog(activity).show()
            }
            1 -> {
                val title = activity.pendingTitle
                // An empty pending title makes the click do nothing.
                if (title.length > 0) {
                    activity.downloadCover(title)
                }
            }
            2 -> {
                val urls = activity.imageUrls
                val pathList = activity.urlHistory
                // urlHistory is refilled with one target path per selected image, so pathList and
                // downloadUrls stay index-aligned when passed to downloadImages.
                pathList.clear()
                val downloadUrls: MutableList<String> = ArrayList()
                for (i in urls.indices) {
                    if (urls[i].select) {
                        downloadUrls.add(urls[i].url)
                        val simpleDateFormat = SimpleDateFormat("MM月dd日HH时mm分ss秒")
                        val date = Date(System.currentTimeMillis())
                        // The suffix is the image's 1-based position in the full list, not among
                        // the selected ones. Selecting only the third image yields a name ending
                        // in 3.png, and this also keeps names distinct within one second.
                        val str = AppPaths.VIDEO_DIR + "/" + simpleDateFormat.format(date) + "提取无水印" + (i + 1) + ".png"
                        pathList.add(str)
                    }
                }
                if (downloadUrls.size > 0) {
                    // The total shown is urls.size, which counts all images and not only the
                    // selected ones.
                    activity.showLoading("正在下载中...1/" + urls.size)
                    val mainScope = CoroutineScope(Dispatchers.Main)
                    // The download runs on the IO dispatcher under the activity's lifecycle scope,
                    // and it is given a Main-dispatcher scope as well.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        downloadImages(
                            downloadUrls,
                            pathList,
                            mainScope,
                            activity
                        )
                    }
                    // A no-argument Handler posts to the calling (main) thread's looper.
                    // VideoExtractTask runs 1000 ms later, whether or not the download has
                    // finished.
                    Handler().postDelayed(
                        VideoExtractTask(
                            activity,
                            1
                        ), 1000
                    )
                } else {
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "请选择图片！", Toast.LENGTH_SHORT)
                    } else {
                        ToastUtils.toast!!.setText("请选择图片！")
                    }
                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastUtils.toast!!.show()
                }
                // This analytics event is sent on every action-2 click, including when nothing was
                // selected.
                MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
            }
            3 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", activity.videoTitle)
                clipboard.setPrimaryClip(clip)
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, "已复制到剪切板！", Toast.LENGTH_SHORT)
                } else {
                    ToastUtils.toast!!.setText("已复制到剪切板！")
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
            4 -> {
                // Launching in lifecycleScope ties saveVideoConfirm to the activity's lifecycle.
                activity.lifecycleScope.launch { activity.saveVideoConfirm() }
            }
            5 -> {
                // Only an empty field is rejected; whitespace-only text still reaches getVideo.
                if (activity.binding.viewEdLink.text.isEmpty()) {
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "提取链接不能为空！", Toast.LENGTH_LONG)
                    } else {
                        ToastUtils.toast!!.setText("提取链接不能为空！")
                    }
                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastUtils.toast!!.show()
                } else {
                    activity.getVideo(activity.binding.viewEdLink.text.toString())
                }
            }
            else -> {
                activity.binding.viewTop.setVisibility(View.VISIBLE)
                activity.binding.viewImg.setVisibility(View.GONE)
                Jzvd.goOnPlayOnPause()
            }
        }
    }
}
