/*
 * Maps the asset's duration onto the padded width. The enter span is drawn green from 0 to
 * enterDuration, and the leave span yellow from duration − leaveDuration to the end. On touch down
 * the nearer of the shown handles is chosen, moves update its duration through the clamping
 * setters, and on lift the listener is asked to apply that side's animation. setDuration has to
 * come first, since both durations are clamped to the duration current when they are set.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Duration bar of a text animation. The enter handle runs from the start of the asset's
 * [setDuration] and the leave handle from its end; each shows only when set to show. Dragging a
 * handle changes [enterDuration] or [leaveDuration] (they never overlap) and, when the finger
 * lifts, asks the listener to apply that animation.
 */
class AnimationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface ProgressListener {
        fun applyEnterAnimation()
        fun applyLeaveAnimation()
    }

    var enterDuration: Long = 0
        set(value) {
            // Clamped to the current duration, so with duration 0 any value becomes 0. A later,
            // longer duration doesn't restore it.
            field = value.coerceIn(0, duration)
            invalidate()
        }
    var leaveDuration: Long = 0
        set(value) {
            field = value.coerceIn(0, duration)
            invalidate()
        }
    private var duration: Long = 0
    private var enterShow = false
    private var leaveShow = false
    /** Whether the enter handle (true) or the cycle/leave side (false) is being edited. */
    private var enterAnimation = true
    private var listener: ProgressListener? = null
    /**
     * Which handle the current gesture moves: 0 none, 1 enter, 2 leave.
     */
    private var dragging = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setDuration(duration: Long) {
        // A negative duration counts as 0. The enter and leave durations already set aren't
        // clamped again.
        this.duration = duration.coerceAtLeast(0)
        invalidate()
    }

    fun setEnterShow(show: Boolean) {
        enterShow = show
        invalidate()
    }

    fun setLeaveShow(show: Boolean) {
        leaveShow = show
        invalidate()
    }

    fun setEnterAnimation(enter: Boolean) {
        enterAnimation = enter
    }

    fun setOnProgressChangedListener(listener: ProgressListener?) {
        this.listener = listener
    }

    private fun usableWidth() = (width - paddingLeft - paddingRight).coerceAtLeast(1)

    private fun xOf(time: Long): Float =
        if (duration <= 0) paddingLeft.toFloat() else paddingLeft + usableWidth() * time.toFloat() / duration

    private fun timeAt(x: Float): Long =
        ((x - paddingLeft) / usableWidth() * duration).toLong().coerceIn(0, duration)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        paint.strokeWidth = 4f
        paint.color = Color.GRAY
        canvas.drawLine(xOf(0), cy, xOf(duration), cy, paint)
        if (enterShow) {
            paint.color = Color.GREEN
            canvas.drawLine(xOf(0), cy, xOf(enterDuration), cy, paint)
            canvas.drawCircle(xOf(enterDuration), cy, cy / 3, paint)
        }
        if (leaveShow) {
            paint.color = Color.YELLOW
            canvas.drawLine(xOf(duration - leaveDuration), cy, xOf(duration), cy, paint)
            canvas.drawCircle(xOf(duration - leaveDuration), cy, cy / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val enterX = xOf(enterDuration)
                val leaveX = xOf(duration - leaveDuration)
                // Ties go to enter. With handles at x 100 and 200, a touch at 150 takes enter and
                // one at 151 takes leave.
                dragging = when {
                    enterShow && leaveShow ->
                        if (Math.abs(event.x - enterX) <= Math.abs(event.x - leaveX)) 1 else 2
                    enterShow -> 1
                    leaveShow -> 2
                    else -> 0
                }
                // With neither handle shown, the gesture is declined and no later events of it
                // arrive here.
                if (dragging == 0) return false
                parent.requestDisallowInterceptTouchEvent(true)
                move(event.x)
            }
            MotionEvent.ACTION_MOVE -> move(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                move(event.x)
                // The listener is asked to apply once per drag, on lift or cancel, not on every
                // step.
                if (dragging == 1) listener?.applyEnterAnimation() else if (dragging == 2) listener?.applyLeaveAnimation()
                dragging = 0
            }
        }
        return true
    }

    private fun move(x: Float) {
        val time = timeAt(x)
        if (dragging == 1) {
            // When both handles show, enter stops where leave begins. With duration 3000 and leave
            // 1000, enter reaches at most 2000.
            enterDuration = if (leaveShow) time.coerceAtMost(duration - leaveDuration) else time
        } else if (dragging == 2) {
            // The leave handle marks where leave starts, so its duration is the time after the
            // finger. With enter at 1000 of 3000, leave is capped at 2000.
            val leave = duration - time
            leaveDuration = if (enterShow) leave.coerceAtMost(duration - enterDuration) else leave
        }
    }
}
