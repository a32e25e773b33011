/*
 * Turns extraction task events into UI on LinkListActivity, the same way the single-file audio
 * callback does. Progress updates a loading message, an error hides it and shows a centered toast,
 * and finish scans the output, deletes the source, records a success event and opens the player.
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

class LinkListExtractCallback(
    private val activity: LinkListActivity,
    private val outputPath: String,
    private val sourcePath: String
) : TaskListener {

    override fun onProgress(progress: Int) {
        // show loading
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
                // Reusing the one toast replaces any message still on screen instead of stacking a
                // new toast.
                toast.setText(message)
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }
    }

    override fun onFinish() {
        // lifecycleScope uses the main dispatcher by default, so this block may touch the UI. The
        // source is deleted only after MediaScanHelper is created for the output, and the player
        // is opened last with outputPath.
        activity.lifecycleScope.launch {
            MediaScanHelper(activity, outputPath, {})
            MediaInfoUtils.deleteFile(sourcePath)
            // 友盟统计
            MobclickAgent.onEvent(activity, "EXTRACT_AUDIO_SUCCESS", "EXTRACT_AUDIO_SUCCESS")
            activity.dismissLoading()

            AudioPlayActivity.Launcher.start(activity, outputPath)
        }
    }
}
