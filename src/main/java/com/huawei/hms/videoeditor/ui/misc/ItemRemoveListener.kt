package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.solvalin.videoextract.adapter.ChannelAdapter

/**
 * Remove button of a clip in the merge strip: the clip at [position] leaves the strip and the
 * screen is told which one went.
 */
class ItemRemoveListener(private val adapter: ChannelAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (position < 0 || position >= adapter.items.size) return
        val info = adapter.items.removeAt(position)
        adapter.notifyDataSetChanged()
        adapter.itemClickListener.onItemRemoved(info)
    }
}
