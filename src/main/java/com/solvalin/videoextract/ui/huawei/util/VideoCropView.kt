/*
 * Maps times to x positions along the padded width and back, dims the trimmed ends and frames the
 * kept range, and turns handle drags into trim deltas for CutVideoListener. originLength and the
 * trims change only through initCropper. A drag only reports deltas, so the handles move on screen
 * only after the owner passes the new trims back.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.UiTaskRunner

/**
 * Trim strip of a clip. The strip stands for the clip's whole source length; the left handle sits
 * at the trimmed-in time and the right one at the source length minus the trimmed-out time.
 * Dragging a handle reports, each step, which handle moved (0 left, 1 right) and by how many ms the
 * trim grew (negative when it shrank).
 */
class VideoCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface CutVideoListener {
        fun onCutStart()
        fun onCut(isCanMove: Int, cutTime: Long)
        fun onCutEnd()
    }

    private var originLength = 0L
    private var trimIn = 0L
    private var trimOut = 0L
    private var listener: CutVideoListener? = null
    private var dragging = -1
    private var lastTime = 0L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCutVideoListener(listener: CutVideoListener?) {
        this.listener = listener
    }

    /** First layout: the clip's played duration, source length and trims, all in ms. */
    fun initCropper(duration: Long, originLength: Long, trimIn: Long, trimOut: Long) {
        // With no source length, it is rebuilt from the played part plus both trims, e.g. 6000 +
        // 1000 + 500 = 7500 ms.
        this.originLength = if (originLength > 0) originLength else duration + trimIn + trimOut
        this.trimIn = trimIn
        this.trimOut = trimOut
        post(UiTaskRunner(26, this))
    }

    /** Update after a cut: the new trims and the new played duration. */
    fun initCropper(trimIn: Long, trimOut: Long, duration: Long) {
        this.trimIn = trimIn
        this.trimOut = trimOut
        // An existing source length is kept, so this call only moves the handles.
        if (originLength <= 0) originLength = duration + trimIn + trimOut
        post(UiTaskRunner(26, this))
    }

    /**
     * At least 1, so timeAt never divides by zero before layout.
     */
    private fun usable() = (width - paddingLeft - paddingRight).coerceAtLeast(1)

    private fun xOf(time: Long): Float =
        if (originLength <= 0) paddingLeft.toFloat() else paddingLeft + usable() * time.toFloat() / originLength

    /**
     * Clamped to 0..originLength: with 1000 px usable and 10000 ms, x 250 gives 2500 ms.
     */
    private fun timeAt(x: Float): Long =
        if (originLength <= 0) 0 else ((x - paddingLeft) / usable() * originLength).toLong().coerceIn(0, originLength)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 56 dp tall, e.g. 168 px at density 3, unless the height spec forbids it.
        val height = (56 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val left = xOf(trimIn)
        val right = xOf(originLength - trimOut)
        paint.color = 0x66000000
        canvas.drawRect(paddingLeft.toFloat(), 0f, left, height.toFloat(), paint)
        canvas.drawRect(right, 0f, (width - paddingRight).toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 6f
        canvas.drawRect(left, 0f, right, height.toFloat(), paint)
        // The paint is shared, so FILL is restored for the next frame's dimmed rectangles.
        paint.style = Paint.Style.FILL
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // There is nothing to trim yet, so touches go to other views.
        if (originLength <= 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val left = xOf(trimIn)
                val right = xOf(originLength - trimOut)
                // The nearer handle wins, and the left one wins a tie: with handles at x 200 and
                // 900, a touch at 250 drags the left one.
                dragging = if (Math.abs(event.x - left) <= Math.abs(event.x - right)) 0 else 1
                lastTime = timeAt(event.x)
                // Stops parent scroll views from taking over the drag.
                parent.requestDisallowInterceptTouchEvent(true)
                listener?.onCutStart()
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging < 0) return false
                val time = timeAt(event.x)
                // Positive when the trim grows, that is when the left handle moves right or the
                // right one moves left. Moving the left handle from 2500 to 3000 ms reports 500.
                val delta = if (dragging == 0) time - lastTime else lastTime - time
                if (delta != 0L) {
                    lastTime = time
                    listener?.onCut(dragging, delta)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = -1
                listener?.onCutEnd()
            }
        }
        return true
    }
}
