/*
 * Handles the progress and outcome of an audio extraction for VideoExtractAudioActivity. Progress
 * updates the loading text with a percentage. Cancel and error both dismiss the loading view, and
 * an error also shows its message in the shared centered toast. On finish, the output file goes to
 * MediaScanHelper with ExtractSuccessHandler. That handler records an analytics event, opens
 * AudioPlayActivity on the output, dismisses the loading view and finishes the activity.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import com.solvalin.videoextract.ui.audio.AudioPlayActivity
import com.solvalin.videoextract.ui.video.VideoExtractAudioActivity
import com.umeng.analytics.MobclickAgent

class ExtractAudioCallback(
    val activity: VideoExtractAudioActivity,
    val outputPath: String
) : TaskListener {
    override fun onFinish() {
        MediaScanHelper(activity, outputPath, ExtractSuccessHandler(activity, outputPath))
    }

    override fun onError(msg: String) {
        activity.dismissLoading()
        val mActivity = activity
        if (mActivity != null) {
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT)
            } else {
                toast.setText(msg)
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onProgress(progress: Int) {
        // The percentage is appended to the loading text, e.g. 42 ends it with "42%".
        activity.showLoading("视频正在处理中..." + progress + '%')
    }

    class ExtractSuccessHandler(
        val activity: VideoExtractAudioActivity,
        val outputPath: String
    ) : MediaScanHelper.ScanCallback {
        /**
         * This runs only after MediaScanHelper reports that scanning outputPath has finished.
         */
        override fun onFinished() {
            MobclickAgent.onEvent(activity, "EXTRACT_AUDIO_SUCCESS", "EXTRACT_AUDIO_SUCCESS")
            AudioPlayActivity.Launcher.start(activity, outputPath)
            activity.dismissLoading()
            activity.finish()
        }
    }
}
