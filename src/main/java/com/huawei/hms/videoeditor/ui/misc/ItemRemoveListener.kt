/*
 * Each listener keeps the row position it was created with; a click removes that entry from the
 * adapter's items, redraws the list and passes the removed entry to the adapter's
 * itemClickListener.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.solvalin.videoextract.adapter.ChannelAdapter

/**
 * The remove button of a picked clip: takes the clip out of the strip and tells the screen.
 */
class ItemRemoveListener(private val adapter: ChannelAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // A stored position that is no longer inside the list is ignored.
        if (position >= adapter.items.size) return
        val info = adapter.items.removeAt(position)
        // The whole list is redrawn, not only the removed row.
        adapter.notifyDataSetChanged()
        adapter.itemClickListener.onItemRemoved(info)
    }
}
