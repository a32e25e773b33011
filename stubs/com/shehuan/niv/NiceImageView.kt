// Replacement for NiceImageView of com.shehuan.niv (not served): an image view with rounded
// corners and a border whose colour the code sets (transparent until then).
package com.shehuan.niv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class NiceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    /**
     * Fixed 6dp radius and 2dp border; unlike NiceImageView, XML attributes for these are never
     * read.
     */
    private val radius = 6 * density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.TRANSPARENT
    }
    private val clip = Path()
    private val rect = RectF()

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
        val half = borderPaint.strokeWidth / 2
        rect.inset(half, half)
        canvas.drawRoundRect(rect, radius, radius, borderPaint)
    }
}
