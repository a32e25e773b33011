/*
 * When saving is allowed, a second save opens an overwrite dialog. A first save downloads videoUrl
 * with flag false, unlike saveVideo, and logs an analytics event.
 */
package com.solvalin.videoextract.ui.video

import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.umeng.analytics.MobclickAgent

/**
 * 重复保存提示
 */
internal fun VideoExtractActivity.saveVideoConfirm() {
    if (canSave) {
        if (saved) {
            val confirmDialog = ConfirmDialog(this, OverwriteConfirmListener(this));
            confirmDialog.showConfirmDialog("重复保存提示", "视频已经保存,可在相册内查看", "重新保存");
        } else {
            downloadVideo(videoUrl, false)
            MobclickAgent.onEvent(this, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
        }
    }
}
