/*
 * Shows the crop style choices as icon-and-name cells and gives the cell at selectedIndex its own
 * "selected" icon. Each bind first applies the item's plain icon. If the cell is the selected one
 * and selectedIndex is between 0 and 9, it then replaces that icon with the matching selected
 * drawable. This ties each index to a fixed crop ratio, so the caller has to supply the items in
 * that same order.
 */
package com.solvalin.videoextract.adapter

import android.content.Context

import com.huawei.hms.videoeditor.ui.misc.LogUtils
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.base.BaseBindingQuickAdapter.BaseBindingHolder
import com.solvalin.videoextract.bean.IconBean
import com.solvalin.videoextract.databinding.AdapterCropitemStyleBinding
import com.xiaoyin.nowatermk.R

class CropNewAdapter(mContext:Context) : BaseBindingQuickAdapter<IconBean>(R.layout.adapter_cropitem_style){

    /**
     * This is the index of the highlighted cell, starting at the first one. A change shows only
     * when cells are bound again, and a value above 9 leaves every cell with its plain icon.
     */
    var selectedIndex = 0

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: IconBean?) {
        val binding =
            AdapterCropitemStyleBinding.bind(holder.itemView)
        // The plain icon is set first on every bind, so a recycled cell loses any selected icon it
        // showed before.
        binding!!.itemImageView.setBackgroundResource(item!!.icon)
        binding.style.text = item!!.name
        // For example, with selectedIndex 3 the cell at position 3 gets crop_16_9selete and every
        // other cell keeps item.icon.
        if (position == selectedIndex && selectedIndex == 0) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_free_selete)
        } else if (position == selectedIndex && selectedIndex == 1) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_full_selete)
        } else if (position == selectedIndex && selectedIndex == 2) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_9_16selete)
        } else if (position == selectedIndex && selectedIndex == 3) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_16_9selete)
        } else if (position == selectedIndex && selectedIndex == 4) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_1_1selete)
        } else if (position == selectedIndex && selectedIndex == 5) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_4_3selete)
        } else if (position == selectedIndex && selectedIndex == 6) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_3_4selete)
        } else if (position == selectedIndex && selectedIndex == 7) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_2_35_1selete)
        } else if (position == selectedIndex && selectedIndex == 8) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_9_21selete)
        } else if (position == selectedIndex && selectedIndex == 9) {
            binding.itemImageView.setBackgroundResource(R.mipmap.crop_21_9selete)
        }
    }
}
