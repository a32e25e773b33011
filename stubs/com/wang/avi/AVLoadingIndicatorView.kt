// Replacement for the loading indicator view of com.wang.avi (not served): three dots, one of
// them lit in turn while the view is shown.
package com.wang.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lit = 0
    private val step = object : Runnable {
        override fun run() {
            lit = (lit + 1) % 3
            invalidate()
            if (isShown) postDelayed(this, 300)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size * 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width / 6f, height / 2f) * 0.6f
        for (i in 0..2) {
            paint.color = if (i == lit) Color.parseColor("#FF7737") else Color.LTGRAY
            canvas.drawCircle(width * (2 * i + 1) / 6f, height / 2f, r, paint)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        removeCallbacks(step)
        if (isShown) postDelayed(step, 300)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }
}
