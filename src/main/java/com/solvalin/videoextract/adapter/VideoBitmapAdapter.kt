/*
 * Binds a row from a list of values but makes no view updates: it only creates the binding and
 * throws a RuntimeException when the list has any element.
 */
package com.solvalin.videoextract.adapter

import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.xiaoyin.nowatermk.R
import com.solvalin.videoextract.databinding.ItemVideoBitmapBinding

class VideoBitmapAdapter: BaseBindingQuickAdapter<MutableList<Any?>>(R.layout.item_video_bitmap) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: MutableList<Any?>?
    ) {
        ItemVideoBitmapBinding.bind(holder.itemView)
        if (item!!.size > 0) {
            throw RuntimeException("UIUtils使用前先初始化")
        }
    }
}
