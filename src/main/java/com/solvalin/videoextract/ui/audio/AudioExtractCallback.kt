/*
 * Turns extraction task events into UI on AudioExtractActivity. Progress updates a loading
 * message, an error hides it and shows a centered toast, and finish scans the output, deletes the
 * source, records a success event and opens the player. Work runs in the activity's lifecycle
 * scope, so it is dropped once the activity is destroyed.
 */
package com.solvalin.videoextract.ui.audio

import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioExtractCallback(
    private val activity: AudioExtractActivity,
    private val outputPath: String,
    private val sourcePath: String
) : TaskListener {

    override fun onProgress(progress: Int) {
        // Each call relaunches the loading text with the new percentage; for example, progress 42
        // makes the message end in 42%.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.showLoading("正在处理中...$progress%")
        }
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError(message: String) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.dismissLoading()
            // Reuse the shared toast instance, shown centered
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            } else {
                toast.setText(message)
            }
            // Both branches above leave the shared toast non-null, and these forced accesses rely
            // on that.
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }
    }

    override fun onFinish() {
        activity.lifecycleScope.launch {
            MediaScanHelper(activity, outputPath, {})
            MediaInfoUtils.deleteFile(sourcePath)
            //友盟统计
            MobclickAgent.onEvent(activity, "EXTRACT_AUDIO_SUCCESS", "EXTRACT_AUDIO_SUCCESS")
            activity.dismissLoading()

            AudioPlayActivity.Launcher.start(activity, outputPath)
        }
    }
}
