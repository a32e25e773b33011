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
     * Runs the base handling first, then passes the same progress value to g0.
     */
    override fun l(progress: Int, position: Long, duration: Long) {
        super.l(progress, position, duration)
        g0.setProgress(progress)
    }

    /**
     * The speed is not kept on this view. Each call passes it straight to e.
     */
    fun setSpeeding(speeding: Float) {
        e.setSpeed(speeding)
    }


}
