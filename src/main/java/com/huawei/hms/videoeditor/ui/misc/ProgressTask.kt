/*
 * Runnable that captures a progress percentage when created and, when run, passes it to the
 * activity's showLoading text.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.audio.AudioExtractActivity

/**
 * Shows the download progress of the audio extract screen in percent, e.g. "正在下载中...42%".
 */
class ProgressTask(private val activity: AudioExtractActivity, private val progress: Int, private val mode: Int) : Runnable {
    override fun run() {
        activity.showLoading("正在下载中...$progress%")
    }
}
