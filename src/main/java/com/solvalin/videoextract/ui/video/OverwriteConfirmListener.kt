/*
 * When the prompt is confirmed, restarts the download of the activity's current videoUrl and then
 * logs an analytics event.
 */
package com.solvalin.videoextract.ui.video

import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.umeng.analytics.MobclickAgent

/**
 * "重新保存" of the repeated-save prompt: downloads the parsed video once more.
 */
class OverwriteConfirmListener(private val activity: VideoExtractActivity) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        activity.downloadVideo(activity.videoUrl, false)
        MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
    }
}
