/*
 * Draws a white 2 px line through the view's centre, vertically, horizontally or both, as the last
 * setLines call chose. Both lines are off until that first call.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Centre guides drawn over the preview while a material is moved: the vertical and/or horizontal
 * centre line shows while the material sits on it.
 */
class ReferenceLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var showVertical = false
    private var showHorizontal = false
    private val paint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 2f
    }

    fun setLines(vertical: Boolean, horizontal: Boolean) {
        showVertical = vertical
        showHorizontal = horizontal
        // A redraw is needed because onDraw reads only the two flags; a call with unchanged values
        // still redraws.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (showVertical) canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
        if (showHorizontal) canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
    }
}
