/*
 * Reserves a gap to the right of each item except the last and fills gaps with rectangles in the
 * paint colour. These are drawn beneath the items, from each child's top edge down by height.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of [width] px after every item of a horizontal list but the last, painted in [color] over
 * the item height [height].
 */
class HorizontalDividerDecoration(color: Int, private val height: Int, private val width: Int) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items, last is 4, so positions 0 to 3 get the gap; the last item and a view with
        // no adapter position (-1) get none.
        outRect.set(0, 0, if (position in 0 until last) width else 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = child.right.toFloat()
            val top = child.top.toFloat()
            c.drawRect(left, top, left + width, top + height, paint)
        }
    }
}
