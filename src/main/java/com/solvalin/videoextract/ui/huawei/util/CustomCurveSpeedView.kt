/*
 * Keeps its own copies of the given curve points and draws them as a polyline with dots. x comes
 * from the time factor across the padded width, and y from the speed on a log10 scale. A touch
 * down takes the point whose x is nearest, moves set only that point's speed from the finger's y,
 * and lift or cancel hands the whole list to the listener. Time factors are never changed here.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.huawei.hms.videoeditor.sdk.bean.HVESpeedCurvePoint

/**
 * Editor of a speed curve: points across the clip (x = time factor 0..1, y = speed on a log scale
 * from 0.1x to 10x) joined by a line. A point can be dragged up and down (the end points keep their
 * time); the listener hears the changed list when the finger lifts.
 */
class CustomCurveSpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnPointsChangedListener {
        fun onPointsChanged(points: List<HVESpeedCurvePoint>)
    }

    private val points = ArrayList<HVESpeedCurvePoint>()
    /**
     * Index of the point being dragged, -1 for none.
     */
    private var dragged = -1
    var onPointsChangedListener: OnPointsChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 4f
    }

    fun setPoints(newPoints: List<HVESpeedCurvePoint>) {
        points.clear()
        // Copies each point, so dragging doesn't change the caller's objects.
        for (p in newPoints) points.add(HVESpeedCurvePoint(p.timeFactor, p.speed))
        invalidate()
    }

    /**
     * Returns the view's own list, so it reflects later drags.
     */
    fun getPoints(): List<HVESpeedCurvePoint> = points

    private fun xOf(p: HVESpeedCurvePoint) = paddingLeft + (width - paddingLeft - paddingRight) * p.timeFactor

    private fun yOf(speed: Float): Float {
        // Speed is clamped to 0.1..10, and log10 maps it to -1..1, then to 0..1 measured up from
        // the bottom padding. 1x sits midway and 10x at the top.
        val level = (Math.log10(speed.coerceIn(0.1f, 10f).toDouble()).toFloat() + 1f) / 2f
        return height - paddingBottom - (height - paddingTop - paddingBottom) * level
    }

    private fun speedAt(y: Float): Float {
        val level = (height - paddingBottom - y) / (height - paddingTop - paddingBottom).coerceAtLeast(1)
        // Inverse of yOf. A level of 0.75 gives 10^0.5, about 3.16x, and a finger above or below
        // the area pins the speed at 10x or 0.1x.
        return Math.pow(10.0, (level.coerceIn(0f, 1f) * 2f - 1f).toDouble()).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        if (points.isEmpty()) return
        paint.style = Paint.Style.STROKE
        val path = Path()
        points.forEachIndexed { i, p -> if (i == 0) path.moveTo(xOf(p), yOf(p.speed)) else path.lineTo(xOf(p), yOf(p.speed)) }
        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        for (p in points) canvas.drawCircle(xOf(p), yOf(p.speed), 10f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Nearest by x only, so the vertical position of the touch doesn't matter. With no
                // points the gesture is declined.
                dragged = points.indices.minByOrNull { Math.abs(xOf(points[it]) - event.x) } ?: -1
                if (dragged < 0) return false
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (dragged >= 0) {
                points[dragged].speed = speedAt(event.y)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The listener gets the live list, not a copy.
                if (dragged >= 0) onPointsChangedListener?.onPointsChanged(points)
                dragged = -1
            }
        }
        return true
    }
}
