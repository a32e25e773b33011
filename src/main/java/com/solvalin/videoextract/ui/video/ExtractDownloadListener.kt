/*
 * Receives download callbacks for VideoExtractActivity. Progress and failure are posted to the UI
 * thread as ViewUpdateTask and ExtractFailureTask runnables. On success a coroutine shows a toast,
 * scans the saved file under AppPaths.VIDEO_DIR, replaces the clipboard clip and marks the
 * activity as saved. When keepOriginal is set, it also opens VideoTextActivity on the same file.
 */
package com.solvalin.videoextract.ui.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.ExtractFailureTask
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.ViewUpdateTask
import com.solvalin.videoextract.net.DownloadUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import java.io.File

class ExtractDownloadListener(private val activity: VideoExtractActivity, private val path: String, private val keepOriginal: Boolean) : DownloadUtil.OnDownloadListener {

    override fun onDownloading(progress: Int) {
        // The 5 is the mode ViewUpdateTask is given for this screen; UrlDownloadListener passes 4.
        activity.runOnUiThread(ViewUpdateTask(activity, progress, 5))
    }

    override fun onDownloadFailed(e: Exception) {
        activity.runOnUiThread(ExtractFailureTask(activity, 0))
    }

    /**
     * The File argument is not used; the saved path is rebuilt from AppPaths.VIDEO_DIR and path.
     */
    override fun onDownloadSuccess(file: File?) {
        // lifecycleScope runs the body on the main dispatcher and cancels it if the activity is
        // destroyed, so the toast and binding updates stay on the UI thread.
        activity.lifecycleScope.launch {
            // One shared Toast is created on first use and reused afterward, so repeated saves
            // change its text instead of stacking toasts.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "已保存到相册！", Toast.LENGTH_SHORT)
            } else {
                ToastUtils.toast!!.setText("已保存到相册！")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
            MediaScanHelper(activity, AppPaths.VIDEO_DIR + "/" + path, {})
            val copyData = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", "")
            copyData.setPrimaryClip(clip)
            if (!keepOriginal) {
                activity.saved = true
                activity.binding.saveToVideo.text = "已保存到相册"
            } else {
                // Suspends once so other pending main-thread work can run before VideoTextActivity
                // is started.
                yield()
                VideoTextActivity.Starter.start(activity, AppPaths.VIDEO_DIR + "/" + path)
                activity.saved = true
                activity.binding.saveToVideo.text = "已保存到相册"
            }
        }
        // Runs as soon as launch returns, so it does not wait for the coroutine body to finish.
        activity.dismissLoading()
    }

}
