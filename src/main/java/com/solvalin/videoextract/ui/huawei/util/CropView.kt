/*
 * Keeps crop and full as rectangles in video pixels and converts them to view coordinates only for
 * drawing and hit tests, through scale (the fit-inside factor) and toView (the centring offset).
 * setCropRect has to come before the other calls: it stores the full frame, the unrotated copy
 * that rotateCrop starts from, and a crop clipped to the frame. Until then, drawing and touches do
 * nothing. A touch down picks a corner within a 48dp square, or the inside of the crop. Moves
 * convert view deltas back to video pixels and pass them to drag. The listener hears start on down
 * and end on up or cancel.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Crop frame over the video preview. The crop and the full frame are kept in video pixels and drawn
 * scaled to fit the view; the frame's corners and edges can be dragged, or the whole frame moved by
 * dragging inside it. With an aspect ratio set, resizing keeps that ratio.
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface CropListener {
        fun onCropStart()
        fun onCropEnd()
    }

    /** Touch state of the frame: touchType 0 none, 1-4 corners (lt, rt, rb, lb), 5 move. */
    class CropBox {
        @JvmField
        var isTouching = false
        @JvmField
        var touchType = 0
    }

    /**
     * Public gesture state, set on each accepted touch down and reset on lift or cancel.
     */
    val cropBox: CropBox? = CropBox()
    private val crop = RectF()
    private val full = RectF()
    /**
     * The unrotated full frame. Every rotateCrop call starts from it, so repeated turns don't
     * compound.
     */
    private var originalFull = RectF()
    /**
     * 0 means free resizing; a positive value is width over height.
     */
    private var aspect = 0f
    private var listener: CropListener? = null
    private var lastX = 0f
    private var lastY = 0f
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    /**
     * Shade for the area outside the crop.
     */
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }

    fun setIcropListener(listener: CropListener?) {
        this.listener = listener
    }

    /** Sets the crop within the full frame, both in video pixels. */
    fun setCropRect(cropRect: RectF?, fullRect: RectF?, rotation: Int) {
        if (fullRect == null) return
        full.set(fullRect)
        originalFull = RectF(fullRect)
        // A null crop means the whole frame, and intersect clips a crop that sticks out of the
        // frame.
        crop.set(cropRect ?: fullRect)
        crop.intersect(full)
        invalidate()
    }

    /** The current crop in video pixels, or null before a frame was set. */
    fun getCrop(): RectF? = if (full.isEmpty) null else RectF(crop)

    /**
     * Lays the frame out for a video turned by [rotation] degrees: a quarter turn swaps the frame's
     * width and height, and the crop becomes the whole turned frame.
     */
    fun rotateCrop(current: RectF?, cropRect: RectF?, rotation: Int) {
        if (originalFull.isEmpty) return
        // Rotation -90 or 270 counts as a quarter turn and 180 doesn't. A 1920×1080 frame becomes
        // 1080×1920 at the origin.
        val quarter = Math.abs(rotation) % 180 == 90
        if (quarter) {
            full.set(0f, 0f, originalFull.height(), originalFull.width())
        } else {
            full.set(originalFull)
        }
        crop.set(full)
        // The aspect ratio is dropped, so resizing is free until setAspectRatio is called again.
        aspect = 0f
        invalidate()
    }

    /** Width/height ratio the crop keeps, 0 for free; the crop is recentred at the largest fit. */
    fun setAspectRatio(ratio: Float) {
        // Stored even before a frame is set, so later drags keep the ratio, but the crop is only
        // recentred when a frame exists.
        aspect = ratio
        if (full.isEmpty) return
        if (ratio <= 0f) {
            crop.set(full)
        } else {
            // Starts from the full width and narrows if the result is too tall. For a 1920×1080
            // frame and ratio 1, height 1920 is too tall, so the crop becomes 1080×1080 centred at
            // (960, 540).
            var w = full.width()
            var h = w / ratio
            if (h > full.height()) {
                h = full.height()
                w = h * ratio
            }
            val cx = full.centerX()
            val cy = full.centerY()
            crop.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
        }
        invalidate()
    }

    private fun scale(): Float {
        if (full.isEmpty || width == 0 || height == 0) return 1f
        // The smaller factor fits the whole frame inside the view. A 1920×1080 frame in a 960×960
        // view gives 0.5, and toView then leaves 210 px bands above and below.
        return Math.min(width / full.width(), height / full.height())
    }

    private fun toView(r: RectF): RectF {
        val s = scale()
        val dx = (width - full.width() * s) / 2
        val dy = (height - full.height() * s) / 2
        return RectF(dx + (r.left - full.left) * s, dy + (r.top - full.top) * s, dx + (r.right - full.left) * s, dy + (r.bottom - full.top) * s)
    }

    override fun onDraw(canvas: Canvas) {
        if (full.isEmpty) return
        val f = toView(full)
        val c = toView(crop)
        // Four shades around the crop: top and bottom bands across the full width, then left and
        // right pieces between them, so no area is shaded twice.
        canvas.drawRect(f.left, f.top, f.right, c.top, shadePaint)
        canvas.drawRect(f.left, c.bottom, f.right, f.bottom, shadePaint)
        canvas.drawRect(f.left, c.top, c.left, c.bottom, shadePaint)
        canvas.drawRect(c.right, c.top, f.right, c.bottom, shadePaint)
        canvas.drawRect(c, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val box = cropBox ?: return false
        if (full.isEmpty) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val c = toView(crop)
                // Half of 48dp, so a corner catches touches within a 48dp square around it.
                // Corners are tested before the inside, so a small crop's corners take precedence.
                val slop = 48 * resources.displayMetrics.density / 2
                box.touchType = when {
                    near(event, c.left, c.top, slop) -> 1
                    near(event, c.right, c.top, slop) -> 2
                    near(event, c.right, c.bottom, slop) -> 3
                    near(event, c.left, c.bottom, slop) -> 4
                    c.contains(event.x, event.y) -> 5
                    else -> 0
                }
                // Touches away from the crop and its corners are declined and pass to the views
                // below.
                if (box.touchType == 0) return false
                box.isTouching = true
                lastX = event.x
                lastY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
                listener?.onCropStart()
            }
            MotionEvent.ACTION_MOVE -> {
                val s = scale()
                // Deltas are divided by the scale to turn view pixels into video pixels; a 10 px
                // move at scale 0.5 moves the crop 20 px. lastX and lastY are updated on every
                // event, so each delta covers one step.
                drag(box.touchType, (event.x - lastX) / s, (event.y - lastY) / s)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                box.isTouching = false
                box.touchType = 0
                invalidate()
                listener?.onCropEnd()
            }
        }
        return true
    }

    private fun near(e: MotionEvent, x: Float, y: Float, slop: Float) =
        Math.abs(e.x - x) <= slop && Math.abs(e.y - y) <= slop

    private fun drag(type: Int, dx: Float, dy: Float) {
        // Smallest allowed crop side: a tenth of the frame's shorter side, which is 108 px for
        // 1920×1080.
        val min = full.width().coerceAtMost(full.height()) / 10
        val r = RectF(crop)
        when (type) {
            1 -> { r.left += dx; r.top += dy }
            2 -> { r.right += dx; r.top += dy }
            3 -> { r.right += dx; r.bottom += dy }
            4 -> { r.left += dx; r.bottom += dy }
            5 -> {
                // The move is clamped so the crop slides against an edge instead of stopping; a 30
                // px move left with 20 px to spare moves 20 px.
                val mx = dx.coerceIn(full.left - crop.left, full.right - crop.right)
                val my = dy.coerceIn(full.top - crop.top, full.bottom - crop.bottom)
                crop.offset(mx, my)
                return
            }
        }
        if (aspect > 0f) {
            val w = r.width()
            val h = w / aspect
            // Height follows width, and the edge opposite the dragged corner stays fixed: top
            // corners move the top edge, bottom corners the bottom edge.
            if (type == 1 || type == 2) r.top = r.bottom - h else r.bottom = r.top + h
        }
        // A step that would make the crop too small, or push it outside the frame, is dropped
        // whole, so the crop stops rather than being clipped.
        if (r.width() < min || r.height() < min) return
        if (r.left < full.left || r.top < full.top || r.right > full.right || r.bottom > full.bottom) return
        crop.set(r)
    }
}
