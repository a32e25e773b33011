// Replacement for ColorSeekBar of com.rtugeek.android.colorseekbar (not served): a bar of hues;
// touching or dragging along it picks a colour and tells the listener. The listener keeps the
// shape its implementers in the project have (ColorSeekBar.a, method b(color)).
package com.rtugeek.android.colorseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ColorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    fun interface a {
        fun b(color: Int)
    }

    /**
     * A fixed palette: the view reads no XML attributes, unlike the library, which takes its
     * colour seeds and bar sizes from them.
     */
    private val colors = intArrayOf(
        Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE
    )
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var position = 0f
    private var listener: a? = null

    private var color = colors[0]

    fun setOnColorChangeListener(listener: a?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        barPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        canvas.drawRoundRect(h / 4, h / 3, width - h / 4, h * 2 / 3, h / 6, h / 6, barPaint)
        thumbPaint.color = color
        canvas.drawCircle(h / 4 + position * (width - h / 2), h / 2, h / 4, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val h = height.toFloat()
        position = ((event.x - h / 4) / (width - h / 2)).coerceIn(0f, 1f)
        color = colorAt(position)
        invalidate()
        listener?.b(color)
        return true
    }

    private fun colorAt(f: Float): Int {
        val scaled = f * (colors.size - 1)
        val i = scaled.toInt().coerceAtMost(colors.size - 2)
        val t = scaled - i
        val c0 = colors[i]
        val c1 = colors[i + 1]
        fun mix(s: Int) = (((c0 shr s) and 0xFF) * (1 - t) + ((c1 shr s) and 0xFF) * t).toInt() shl s
        return Color.BLACK or mix(16) or mix(8) or mix(0)
    }
}
