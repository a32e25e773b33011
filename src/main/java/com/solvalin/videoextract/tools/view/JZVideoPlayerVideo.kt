package com.solvalin.videoextract.tools.view

import android.content.Context
import android.util.AttributeSet

import cn.jzvd.JzvdStd

/**
 * Description: 视频播放
 */
class JZVideoPlayerVideo : JzvdStd {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs the base handling first, then passes the same progress value to bottomProgressBar.
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        bottomProgressBar.setProgress(progress)
    }

    /**
     * The speed is not kept on this view. Each call passes it straight to mediaInterface.
     */
    fun setSpeeding(speeding: Float) {
        mediaInterface.setSpeed(speeding)
    }


}
