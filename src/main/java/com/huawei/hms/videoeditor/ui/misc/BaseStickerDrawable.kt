/*
 * Draws a wrapped Drawable as a sticker at its intrinsic size, transformed by the inherited
 * matrix. The bounds are computed once at construction.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * 按 Drawable 固有尺寸绘制的贴纸
 */
open class BaseStickerDrawable(drawable: Drawable?) : StickerDrawableBase() {
    val drawable: Drawable?
    val bounds: Rect

    init {
        this.drawable = drawable
        // The drawable must be non-null, because the size getters dereference it with !!. The
        // bounds stay fixed even if the intrinsic size changes later.
        bounds = Rect(0, 0, getDrawableWidth(), getDrawableHeight())
    }

    final override fun drawContent(canvas: Canvas) {
        // save/restore keeps the concatenated matrix from affecting later drawing on the same
        // canvas.
        canvas.save()
        canvas.concat(matrix)
        drawable!!.bounds = bounds
        drawable.draw(canvas)
        canvas.restore()
    }

    final override fun getDrawableWidth(): Int {
        return drawable!!.intrinsicWidth
    }

    final override fun getDrawableHeight(): Int {
        return drawable!!.intrinsicHeight
    }
}
