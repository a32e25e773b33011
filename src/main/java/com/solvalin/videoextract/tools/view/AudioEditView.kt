/*
 * Draws a clip timeline as a grey track, an orange range with handles and a red cursor line, and
 * turns touches into time changes. Times map to pixels linearly through contentWidth after a left
 * padding, so xOf and timeOf undo each other, clamped to [0, totalTime]. ACTION_DOWN picks what
 * the gesture moves (start handle, end handle or cursor) and keeps it in activeMode until release.
 * setDuration must come first, because with totalTime 0 touches are refused and the cursor is not
 * placed.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.UiTaskRunner
import kotlin.math.abs

/**
 * A timeline of a clip: a cursor at the play position and a range [start, end] between two
 * handles. Dragging the cursor reports onCursorMoved, dragging a handle reports onRangeChanged
 * while it moves and once more on release (then activeMode == mode). With a thumb width of 0 the
 * handles are hidden and only the cursor moves. Times are milliseconds.
 */
class AudioEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    var viewWidth = 0

    /**
     * Track length in pixels; xOf and timeOf scale by it, and while it is 0 every touch maps to
     * time 0.
     */
    @JvmField
    var contentWidth = 0

    /**
     * 16dp of space left of the track, e.g. 32 px at density 2.
     */
    @JvmField
    val padding = (16 * resources.displayMetrics.density).toInt()

    /**
     * Cursor offset in pixels from the track's left end; onDraw adds padding to it.
     */
    @JvmField
    var cursorX = 0L

    @JvmField
    var currentTime = 0L

    @JvmField
    var totalTime = 0L

    /**
     * Range ends in ms; handle drags keep startTime at or below endTime, but setRange stores its
     * values without checking them.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Width of each handle in pixels, 12dp by default; 0 hides the handles and their touch zones.
     */
    private var thumbWidth = 12 * resources.displayMetrics.density
    private var listener: OnRangeChangeListener? = null
    private var activeMode = MODE_NONE

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDDDDD") }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFA42D") }
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setOnScrollListener(listener: OnRangeChangeListener?) {
        this.listener = listener
    }

    /**
     * Resets the range to the whole clip, [0, duration].
     */
    fun setDuration(duration: Int) {
        totalTime = duration.toLong()
        startTime = 0
        endTime = totalTime
        updateLayout()
    }

    fun setCurrentPosition(position: Int) {
        currentTime = position.toLong()
        updateLayout()
    }

    fun setRange(start: Long, end: Long) {
        startTime = start
        endTime = end
        redraw()
    }

    fun setThumbWidth(width: Float) {
        thumbWidth = width
        redraw()
    }

    /** Puts the cursor at position and reports it as a cursor move. */
    fun setCutPosition(position: Float) {
        // Clamped to the clip, e.g. 70000 on a 60000 ms clip becomes 60000; reported with
        // MODE_CURSOR as mode while activeMode stays as it is.
        currentTime = position.toLong().coerceIn(0, totalTime)
        updateLayout()
        listener?.onCursorMoved(info(MODE_CURSOR))
    }

    /**
     * Places the cursor at the play time and redraws (UiTaskRunner 17); before a duration is set,
     * which it divides by, it only redraws.
     */
    fun updateLayout() {
        if (totalTime > 0) UiTaskRunner(17, this).run() else redraw()
    }

    fun redraw() {
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height asks for 48dp unless the parent fixes it; width takes what the parent allows.
        val h = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only viewWidth is stored here, and then the cursor is placed again for the new size.
        viewWidth = w
        updateLayout()
    }

    /**
     * Example: padding 32, contentWidth 600, totalTime 60000 and time 15000 give 32 + 150 = 182.
     */
    private fun xOf(time: Long): Float =
        padding + if (totalTime > 0) contentWidth.toFloat() * time / totalTime else 0f

    /**
     * The inverse of xOf, so 182 gives back 15000; an x left of the padding or past the track
     * clamps to 0 or totalTime.
     */
    private fun timeOf(x: Float): Long =
        if (contentWidth > 0) ((x - padding) / contentWidth * totalTime).toLong().coerceIn(0, totalTime) else 0

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        // The track fills the middle third of the height.
        canvas.drawRect(padding.toFloat(), h / 3, (padding + contentWidth).toFloat(), h * 2 / 3, trackPaint)
        if (thumbWidth > 0) {
            canvas.drawRect(xOf(startTime), h / 3, xOf(endTime), h * 2 / 3, rangePaint)
            // Handles span the full height, centred on the range ends.
            canvas.drawRect(xOf(startTime) - thumbWidth / 2, 0f, xOf(startTime) + thumbWidth / 2, h, rangePaint)
            canvas.drawRect(xOf(endTime) - thumbWidth / 2, 0f, xOf(endTime) + thumbWidth / 2, h, rangePaint)
        }
        val x = padding + cursorX.toFloat()
        canvas.drawLine(x, 0f, x, h, cursorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a duration, touches are refused so the parent can take them.
        if (totalTime <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activeMode = when {
                    // The grab zone is two thumb widths either side of a handle (48 px for a 24 px
                    // thumb); the start handle is tested first, so it wins where the zones
                    // overlap, and a touch outside both moves the cursor.
                    thumbWidth > 0 && abs(event.x - xOf(startTime)) <= thumbWidth * 2 -> MODE_START
                    thumbWidth > 0 && abs(event.x - xOf(endTime)) <= thumbWidth * 2 -> MODE_END
                    else -> MODE_CURSOR
                }
                // The down position is applied at once, so a tap alone moves the cursor there.
                move(event.x)
            }
            MotionEvent.ACTION_MOVE -> move(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a handle release sends a final onRangeChanged, with mode equal to
                // activeMode; a cursor drag ends without a report.
                if (activeMode == MODE_START || activeMode == MODE_END) listener?.onRangeChanged(info(activeMode))
                activeMode = MODE_NONE
            }
        }
        return true
    }

    private fun move(x: Float) {
        val time = timeOf(x)
        when (activeMode) {
            MODE_START -> {
                // A handle cannot pass the other: dragging start beyond end stops it at endTime,
                // and end likewise stops at startTime.
                startTime = time.coerceAtMost(endTime)
                // Reports sent during the drag carry MODE_NONE as mode, which tells them apart
                // from the report sent on release.
                listener?.onRangeChanged(info(MODE_NONE))
            }
            MODE_END -> {
                endTime = time.coerceAtLeast(startTime)
                listener?.onRangeChanged(info(MODE_NONE))
            }
            else -> {
                currentTime = time
                updateLayout()
                listener?.onCursorMoved(info(MODE_NONE))
            }
        }
        redraw()
    }

    /**
     * activeMode is read at call time, so on release the same value fills both slots.
     */
    private fun info(mode: Int) = RangeInfo(currentTime.toInt(), startTime, endTime, activeMode, mode)

    /** cursor, start and end in ms; mode equals activeMode when the handle was just released. */
    class RangeInfo(val cursor: Int, val start: Long, val end: Long, val activeMode: Int, val mode: Int)

    interface OnRangeChangeListener {
        fun onCursorMoved(info: RangeInfo)

        fun onRangeChanged(info: RangeInfo)
    }

    companion object {
        const val MODE_NONE = 0
        const val MODE_CURSOR = 1
        const val MODE_START = 2
        const val MODE_END = 3
    }
}
