/*
 * Scales a material's corner points from canvas pixels to this view and strokes the polygon
 * through them in white. setTransform stores the points and the canvas size, and onDraw maps them.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.huawei.hms.videoeditor.sdk.bean.HVEPosition2D
import com.huawei.hms.videoeditor.sdk.bean.HVESize

/**
 * Frame drawn around a material on the preview: the material's corner points (canvas pixels,
 * y up) are scaled to this view, whose size stands for [canvasWidth] x [canvasHeight].
 */
open class TransformView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var canvasWidth = 0f
    var canvasHeight = 0f
    private val corners = ArrayList<HVEPosition2D>()
    private var rotation2D = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    fun setTransform(rect: List<HVEPosition2D>?, size: HVESize?, rotation: Float) {
        corners.clear()
        rect?.let { corners.addAll(it) }
        rotation2D = rotation
        // The canvas size is taken only while canvasWidth is unset; later sizes are ignored unless
        // canvasWidth is set back to 0 or less.
        if (canvasWidth <= 0f && size != null) {
            canvasWidth = size.width
            canvasHeight = size.height
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (corners.size < 4 || canvasWidth <= 0f || canvasHeight <= 0f) return
        val sx = width / canvasWidth
        val sy = height / canvasHeight
        val path = Path()
        corners.forEachIndexed { i, p ->
            val x = width / 2f + p.xPos * sx
            // The canvas origin is the centre, with y up. For a 1920 x 1080 canvas in a 960 x 540
            // view, point (100, 200) maps to x 480 + 50 = 530 and y 270 - 100 = 170.
            val y = height / 2f - p.yPos * sy
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
