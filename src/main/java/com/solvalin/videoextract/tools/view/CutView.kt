package com.solvalin.videoextract.tools.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame of the cut picture: its children fill it, and with an aspect set (width / height) its
 * height follows its width, e.g. 1.0 keeps it square.
 */
class CutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var aspect = 0f

    fun setAspect(aspect: Float) {
        this.aspect = aspect
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspect > 0f) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width / aspect).toInt()
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
