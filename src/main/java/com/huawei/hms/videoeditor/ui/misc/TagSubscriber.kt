/*
 * Each RxFFmpeg callback forwards to the matching TaskListener method; onProgress passes only
 * progress and drops progressTime. Errors are also logged, and a null message reaches the listener
 * as the text "null".
 */
package com.huawei.hms.videoeditor.ui.misc

import android.util.Log
import io.microshow.rxffmpeg.RxFFmpegSubscriber

/**
 * Hands an ffmpeg run's reports to the tool's listener; the tag names the tool in the log.
 */
class TagSubscriber(private val tag: String, private val listener: TaskListener) : RxFFmpegSubscriber() {
    override fun onFinish() {
        listener.onFinish()
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        listener.onProgress(progress)
    }

    override fun onCancel() {
        listener.onCancel()
    }

    override fun onError(message: String?) {
        Log.e(tag, "ffmpeg failed: $message")
        listener.onError(message.toString())
    }
}
