package com.solvalin.videoextract.tools.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * Selection box drawn over an image: a drag draws the box from the touch-down point. Coordinates
 * are view pixels inside the area set by initSize (rectWidth x rectHeight); getCutArr gives the
 * box as left, top, right, bottom.
 */
class CutView02 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 0f
    var mode = ""
    var rectWidth = 0
        private set
    var rectHeight = 0
        private set

    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun initSize(width: Int, height: Int) {
        rectWidth = width
        rectHeight = height
    }

    /** An empty box gets a default size of a third of the area from its start point. */
    fun hvePoint() {
        if (startX == endX || startY == endY) {
            endX = min(startX + rectWidth / 3f, rectWidth.toFloat())
            endY = min(startY + rectHeight / 3f, rectHeight.toFloat())
        }
    }

    fun render() {
        invalidate()
    }

    fun getCutArr(): FloatArray = floatArrayOf(min(startX, endX), min(startY, endY), max(startX, endX), max(startY, endY))

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.coerceIn(0f, max(rectWidth, width).toFloat())
        val y = event.y.coerceIn(0f, max(rectHeight, height).toFloat())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                endX = x
                endY = y
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                endX = x
                endY = y
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val c = getCutArr()
        canvas.drawRect(c[0], c[1], c[2], c[3], paint)
    }
}
