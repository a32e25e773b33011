/*
 * Splits each column gap so that every cell loses the same total width, and adds the row gap above
 * every row except the first; a layout manager other than a grid counts as one column.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of [spacingX] px between columns and [spacingY] px between rows of a grid. */
class GridItemDividerDecoration(private val spacingX: Int, private val spacingY: Int, color: Int = 0) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // With 3 spans and spacingX 30, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0, so every cell gives up 20 px.
        outRect.left = column * spacingX / spanCount
        outRect.right = spacingX - (column + 1) * spacingX / spanCount
        outRect.top = if (position >= spanCount) spacingY else 0
    }
}
