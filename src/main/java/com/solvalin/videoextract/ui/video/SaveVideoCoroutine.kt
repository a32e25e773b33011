/*
 * When saving is allowed, downloads videoUrl with flag true and logs an analytics event.
 */
package com.solvalin.videoextract.ui.video

import com.umeng.analytics.MobclickAgent

/**
 * 下载
 */
internal fun VideoExtractActivity.saveVideo() {
    if (canSave) {
        downloadVideo(videoUrl, true)
        MobclickAgent.onEvent(this, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
    }
}
