/*
 * Two callbacks feed paged bubble results into EditTextBubblesFragment by writing its fields
 * directly. One merges each delivered page into bubblesList and redraws the adapter. The other
 * records whether more pages can be requested. The handler reads pageIndex, so the fragment must
 * set it before the page arrives.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.ui.huawei.fragment.EditTextBubblesFragment

/** A page of bubbles arrived: new ones are added to the grid (page 0 replaces the list). */
class BubblesLoadHandler(private val fragment: EditTextBubblesFragment) : (List<CloudMaterialBean>) -> Unit {
    override fun invoke(page: List<CloudMaterialBean>) {
        if (fragment.pageIndex == 0) {
            fragment.bubblesList.clear()
            fragment.adapter?.selectedPosition = -1
        }
        // A page whose items are all already in the list adds nothing and causes no redraw, so a
        // repeated delivery does not duplicate rows.
        if (!fragment.bubblesList.containsAll(page)) {
            fragment.bubblesList.addAll(page)
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}

/** Whether more bubble pages exist. */
class HasMoreHandler(private val fragment: EditTextBubblesFragment) : (Boolean) -> Unit {
    override fun invoke(hasMore: Boolean) {
        fragment.hasMore = hasMore
    }
}
