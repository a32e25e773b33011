/*
 * A FrameLayout whose height can be tied to its width: setAspect stores the ratio and asks for a
 * new layout, and onMeasure then forces the height. The reported rectangle is always the whole
 * view, so it has a size only after layout.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame of the triple-cover screen: holds the grid of image pieces; setAspect makes its height a
 * fixed share of its width. The cut is the whole frame: cutArr is its left, top, right and bottom.
 */
class CutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var aspect = 0f

    val rectWidth: Int
        get() = width

    val rectHeight: Int
        get() = height

    val cutArr: FloatArray
        get() = floatArrayOf(0f, 0f, width.toFloat(), height.toFloat())

    /** Height = width * aspect from the next layout on; 0 lets the layout decide. */
    fun setAspect(aspect: Float) {
        this.aspect = aspect
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspect > 0f) {
            val w = MeasureSpec.getSize(widthMeasureSpec)
            // For a width of 1080 and an aspect of 0.5, the height is exactly 540 whatever the
            // parent offered.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((w * aspect).toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
