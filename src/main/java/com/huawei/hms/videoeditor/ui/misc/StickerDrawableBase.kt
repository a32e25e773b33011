/*
 * Every geometry query works in content space and goes through matrix. Corners and center are
 * mapped out to the view, while contains maps a touch back in. width and height come from
 * getTextWidth and getTextHeight, which default to the drawable size; a base with no overrides is
 * 0 x 0.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/**
 * One sticker on a StickerView: its content drawn through matrix, which holds its place, size,
 * rotation and flip. Drawable stickers give drawContent and the drawable's size, text stickers
 * draw themselves and give the text's size; width and height are the content's own size.
 */
abstract class StickerDrawableBase {
    @JvmField
    val matrix = Matrix()

    @JvmField
    var flipped = false

    open fun drawContent(canvas: Canvas) {}

    open fun draw(canvas: Canvas) = drawContent(canvas)

    open fun getDrawableWidth(): Int = 0

    open fun getDrawableHeight(): Int = 0

    open fun getTextWidth(): Int = getDrawableWidth()

    open fun getTextHeight(): Int = getDrawableHeight()

    open fun getBaselineOffset(): Int = 0

    open fun getType(): Int = 0

    val width: Int
        get() = getTextWidth()

    val height: Int
        get() = getTextHeight()

    /** Size of an icon: its width. */
    fun iconSize(): Int = width

    /** The four corners on the view: left-top, right-top, left-bottom, right-bottom (x, y each). */
    fun mappedCorners(): FloatArray {
        val w = width.toFloat()
        val h = height.toFloat()
        val points = floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h)
        matrix.mapPoints(points)
        return points
    }

    fun mappedCenter(): PointF {
        // Example: a 200x100 sticker moved by (50, 30) maps its center (100, 50) to (150, 80).
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix that can't be inverted, such as one scaled to zero, is never hit.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        // Testing the plain content rectangle after the inverse mapping covers rotation and flip
        // without working out the turned outline.
        return RectF(0f, 0f, width.toFloat(), height.toFloat()).contains(point[0], point[1])
    }
}
