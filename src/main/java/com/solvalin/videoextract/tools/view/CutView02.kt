/*
 * Keeps one rectangle, cut, inside another, bounds, which is the view less the four margins.
 * initSize or a size change sets bounds and places cut. Touches drag a corner or the whole frame,
 * and zoomModule scales it. Every change ends in keepInside and a redraw. Changed margins count
 * only from the next computeBounds call.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A frame over a picture or a video, for the area to clear: drag inside it to move it, drag a
 * corner to resize it. It stays inside the view less the margins (the picture's place in the
 * view). rectWidth x rectHeight is the size the frame's coordinates refer to.
 */
class CutView02 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var marginLeft = 0f
    var marginTop = 0f
    var marginRight = 0f
    var marginBottom = 0f

    /** The kind of area, e.g. "c_logo". */
    var cutType = ""

    var rectWidth = 0
    var rectHeight = 0

    private val bounds = RectF()
    private val cut = RectF()
    /**
     * Touch radius around each corner; a corner counts when the touch is this close on both axes.
     */
    private val handle = 24 * resources.displayMetrics.density
    /**
     * Smallest side left by a corner drag or a zoom, so the touch zones of opposite corners never
     * overlap.
     */
    private val minSize = 2 * handle
    /**
     * 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, 4 the whole frame, -1 nothing.
     */
    private var corner = -1
    private var lastX = 0f
    private var lastY = 0f

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val fillPaint = Paint().apply { color = Color.parseColor("#66363636") }

    /** The frame refers to a w x h area; it starts as the middle half of it. */
    fun initSize(w: Int, h: Int) {
        rectWidth = w
        rectHeight = h
        computeBounds()
        // For a 400 x 200 area without margins, the frame starts at 100,50 to 300,150.
        cut.set(bounds.left + bounds.width() / 4, bounds.top + bounds.height() / 4,
            bounds.right - bounds.width() / 4, bounds.bottom - bounds.height() / 4)
        invalidate()
    }

    /** The frame's left, top, right and bottom in view pixels. */
    fun getCutArr(): FloatArray = floatArrayOf(cut.left, cut.top, cut.right, cut.bottom)

    /** Recomputes the area the frame may use from the view's size and the margins. */
    fun computeBounds() {
        // Before the first layout the view's size is 0, so the area comes from rectWidth x
        // rectHeight.
        val w = if (width > 0) width.toFloat() else rectWidth.toFloat()
        val h = if (height > 0) height.toFloat() else rectHeight.toFloat()
        // Margins wider than the view give an empty area rather than one with a negative size.
        bounds.set(marginLeft, marginTop, (w - marginRight).coerceAtLeast(marginLeft), (h - marginBottom).coerceAtLeast(marginTop))
    }

    /** Puts the frame back inside the area, at the middle half of it when it had no size yet. */
    fun updateCutArea() {
        if (cut.isEmpty) {
            cut.set(bounds.left + bounds.width() / 4, bounds.top + bounds.height() / 4,
                bounds.right - bounds.width() / 4, bounds.bottom - bounds.height() / 4)
        }
        keepInside()
        invalidate()
    }

    fun setDefaultLayoutParams(width: Int, height: Int) {
        val params = layoutParams ?: return
        params.width = width
        params.height = height
        layoutParams = params
    }

    /** Scales the frame about its centre. */
    fun zoomModule(scale: Float) {
        val cx = cut.centerX()
        val cy = cut.centerY()
        // The new size is floored at minSize before halving. A 100 x 60 frame at scale 2 becomes
        // 200 x 120 about the same centre, and keepInside may then shift it.
        val w = (cut.width() * scale).coerceAtLeast(minSize) / 2
        val h = (cut.height() * scale).coerceAtLeast(minSize) / 2
        cut.set(cx - w, cy - h, cx + w, cy + h)
        keepInside()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        computeBounds()
        updateCutArea()
    }

    private fun keepInside() {
        if (bounds.isEmpty) return
        if (cut.width() > bounds.width()) cut.right = cut.left + bounds.width()
        if (cut.height() > bounds.height()) cut.bottom = cut.top + bounds.height()
        // Shifts by what sticks out on the left or top, then by what sticks out on the right or
        // bottom. With bounds 0..100, a frame from -10 to 50 becomes 0 to 60.
        cut.offset((bounds.left - cut.left).coerceAtLeast(0f), (bounds.top - cut.top).coerceAtLeast(0f))
        cut.offset((bounds.right - cut.right).coerceAtMost(0f), (bounds.bottom - cut.bottom).coerceAtMost(0f))
    }

    override fun onDraw(canvas: Canvas) {
        if (cut.isEmpty) return
        canvas.drawRect(cut, fillPaint)
        canvas.drawRect(cut, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                val corners = floatArrayOf(cut.left, cut.top, cut.right, cut.top, cut.left, cut.bottom, cut.right, cut.bottom)
                // Corners are checked before the body, so a touch just outside the frame near a
                // corner still grabs that corner. Returning false for -1 means the rest of that
                // touch is not sent here.
                corner = (0 until 4).firstOrNull {
                    Math.abs(event.x - corners[it * 2]) < handle && Math.abs(event.y - corners[it * 2 + 1]) < handle
                } ?: if (cut.contains(event.x, event.y)) 4 else -1
                return corner >= 0
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                when (corner) {
                    // Each edge stops minSize short of the opposite edge, so a drag never turns
                    // the frame inside out.
                    0 -> { cut.left = (cut.left + dx).coerceAtMost(cut.right - minSize); cut.top = (cut.top + dy).coerceAtMost(cut.bottom - minSize) }
                    1 -> { cut.right = (cut.right + dx).coerceAtLeast(cut.left + minSize); cut.top = (cut.top + dy).coerceAtMost(cut.bottom - minSize) }
                    2 -> { cut.left = (cut.left + dx).coerceAtMost(cut.right - minSize); cut.bottom = (cut.bottom + dy).coerceAtLeast(cut.top + minSize) }
                    3 -> { cut.right = (cut.right + dx).coerceAtLeast(cut.left + minSize); cut.bottom = (cut.bottom + dy).coerceAtLeast(cut.top + minSize) }
                    4 -> cut.offset(dx, dy)
                }
                keepInside()
                // The reference point moves on with every event, so each move applies only the
                // step since the previous one.
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> corner = -1
        }
        return true
    }
}
