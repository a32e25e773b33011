/*
 * A vertical LinearLayout holding a title TextView and an inner RangeBar, which share duration,
 * startMs and endMs. setMediaFileInfo resets the range to the whole clip. Touches on the bar move
 * the nearer handle, update the title and report every step to the listener, between a drag-start
 * call and a drag-finished call.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvalin.videoextract.bean.LocalVideoBean
import kotlin.math.abs

/**
 * Picks a time range of a video: a title line showing the range and a bar with a start and an end
 * handle. Changes go to the listener in milliseconds.
 */
class VDurationCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView: TextView = TextView(context)
    private val bar = RangeBar(context)
    private var listener: RangeChangeListener? = null
    /**
     * Stays 0 until a video with a known duration is set, and while it is 0 the bar ignores
     * touches.
     */
    private var duration = 0
    private var startMs = 0
    private var endMs = 0

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, (40 * resources.displayMetrics.density).toInt()))
    }

    /** The video whose duration the bar spans; the range starts as the whole video. */
    fun setMediaFileInfo(info: LocalVideoBean?) {
        // A missing video or a missing duration gives 0.
        duration = info?.duration?.toInt() ?: 0
        startMs = 0
        endMs = duration
        showRange()
        bar.invalidate()
    }

    fun setRangeChangeListener(listener: RangeChangeListener?) {
        this.listener = listener
    }

    private fun showRange() {
        titleView.text = formatMs(startMs) + " - " + formatMs(endMs)
    }

    private fun formatMs(ms: Int): String {
        val s = ms / 1000
        // 3725000 ms shows as "1:02:05" and 65000 ms as "01:05"; parts of a second are dropped.
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
        else "%02d:%02d".format(s / 60, s % 60)
    }

    interface RangeChangeListener {
        fun onRangeChanged(start: Int, end: Int)

        fun onRangeDragStart() {}

        fun onDragFinished() {}
    }

    private inner class RangeBar(context: Context) : View(context) {
        private val pad = 12 * resources.displayMetrics.density
        private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDDDDD") }
        private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFA42D") }
        private var dragging = 0

        /**
         * Maps a time to x along the track between the two pads. With width 1024, pad 12 and
         * duration 60000, 30000 ms lies at 512.
         */
        private fun xOf(ms: Int) = pad + if (duration > 0) (width - 2 * pad) * ms / duration else 0f

        /**
         * The inverse of xOf, clamped to 0..duration. It gives 0 before the bar has a width.
         */
        private fun msOf(x: Float) =
            if (width > 2 * pad && duration > 0) (((x - pad) / (width - 2 * pad)) * duration).toInt().coerceIn(0, duration) else 0

        override fun onDraw(canvas: Canvas) {
            val h = height.toFloat()
            canvas.drawRect(pad, h / 3, width - pad, h * 2 / 3, trackPaint)
            canvas.drawRect(xOf(startMs), h / 3, xOf(endMs), h * 2 / 3, rangePaint)
            canvas.drawCircle(xOf(startMs), h / 2, h / 3, rangePaint)
            canvas.drawCircle(xOf(endMs), h / 2, h / 3, rangePaint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false means no further events of this touch arrive, so the handles
                    // cannot move without a duration.
                    if (duration <= 0) return false
                    // The handle nearer to the touch is taken; on a tie, the start handle.
                    dragging = if (abs(event.x - xOf(startMs)) <= abs(event.x - xOf(endMs))) 1 else 2
                    listener?.onRangeDragStart()
                }
                MotionEvent.ACTION_MOVE -> {
                    val ms = msOf(event.x)
                    // Neither handle can pass the other, so startMs <= endMs always holds.
                    if (dragging == 1) startMs = ms.coerceAtMost(endMs) else endMs = ms.coerceAtLeast(startMs)
                    showRange()
                    invalidate()
                    listener?.onRangeChanged(startMs, endMs)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragging = 0
                    listener?.onDragFinished()
                }
            }
            return true
        }
    }
}
