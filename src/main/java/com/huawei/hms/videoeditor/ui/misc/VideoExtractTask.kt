/*
 * Runnable posted by the link screen for one of three outcomes picked by step. Both ending paths
 * dismiss the loading indicator first, so it does not stay over the next screen or the error
 * toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.view.Gravity
import android.widget.Toast

import com.solvalin.videoextract.ui.image.SrcListActivity
import com.solvalin.videoextract.ui.video.VideoExtractActivity
import com.umeng.analytics.MobclickAgent

/**
 * Deferred steps of the link screen: 0 pastes the clipboard into the link field, 1 ends an image
 * download and opens the image works, any other value reports a link that gave neither video nor
 * images.
 */
class VideoExtractTask(
    val activity: VideoExtractActivity,
    val step: Int
) : Runnable {
    override fun run() {
        when (step) {
            // An empty clipboard leaves the field unchanged.
            0 -> if (ClipboardUtils.clipboardText.isNotEmpty()) {
                activity.binding.viewEdLink.setText(ClipboardUtils.clipboardText)
            }

            1 -> {
                activity.dismissLoading()
                // The link screen is not finished, so Back from the image works returns to it.
                activity.startActivity(Intent(activity, SrcListActivity::class.java))
            }

            else -> {
                // Every step other than 0 and 1 counts as a failure and logs EXTRACT_VIDEO_FAIL
                // before the toast is shown.
                activity.dismissLoading()
                MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL")
                if (ToastUtils.toast == null) {
                    // LONG applies only when this call creates the shared toast; an existing toast
                    // keeps its original duration, and only its text changes.
                    ToastUtils.toast = Toast.makeText(activity, "解析失败！", Toast.LENGTH_LONG)
                } else {
                    ToastUtils.toast!!.setText("解析失败！")
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }
        }
    }
}
