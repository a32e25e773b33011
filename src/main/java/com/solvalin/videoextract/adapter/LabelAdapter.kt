/*
 * Shows color swatches, each item being a color int painted as the swatch background, with a
 * highlight view visible only on the swatch at selectedIndex.
 */
package com.solvalin.videoextract.adapter

import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ColorTouchListener
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.xiaoyin.nowatermk.R
import com.solvalin.videoextract.databinding.ItemColorViewBinding

class LabelAdapter : BaseBindingQuickAdapter<Int>(R.layout.item_color_view) {

    /**
     * Defaults to the first swatch, and is read only during binding.
     */
    var selectedIndex = 0

    companion object {
        const val defaultIndex = 0
    }

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: Int?
    ) {
        val binding = ItemColorViewBinding.bind(holder.itemView)
        val color = item!!
        binding.colorViewItemColor.setBackgroundColor(color)
        if (selectedIndex == position) {
            binding.bgViewItemColor.visibility = View.VISIBLE
        } else {
            binding.bgViewItemColor.visibility = View.GONE
        }
        // A new listener with this adapter and the current position is set on each bind, so a
        // recycled swatch never keeps an old position.
        binding.colorViewItemColor.setOnTouchListener(ColorTouchListener(this, position))
    }
}
