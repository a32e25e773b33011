/*
 * Binds aspect-ratio choices: each item is a background drawable resource, and the entry at the
 * same position in proportions gives the ratio text. The two lists are indexed together, so
 * proportions needs at least as many entries as the adapter has items. The entry at selectedIndex
 * gets the selected state and, for positions 0 to 7, a selected-style image.
 */
package com.solvalin.videoextract.adapter

import android.content.Context
import com.huawei.hms.videoeditor.sdk.bean.HVERational
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.databinding.ProportionItemBinding
import com.xiaoyin.nowatermk.R
import java.util.ArrayList

class ProportionAdapter(
    mContext: Context, list: ArrayList<HVERational>
) : BaseBindingQuickAdapter<Int>(R.layout.proportion_item) {
    private val proportions: List<HVERational> = list
    /**
     * A value of -1 marks nothing as selected.
     */
    var selectedIndex = -1

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: Int?
    ) {
        val binding = ProportionItemBinding.bind(holder.itemView)
        // The plain image is set first, and the selected branch below may replace it.
        binding.background.setBackgroundResource(item!!)
        binding.layoutParent.isSelected = selectedIndex == position
        val hveRational = proportions[position]
        // For example, num 235 and dem 100 give 235 / 100 = 2 with remainder 35, shown as 2.35:1.
        if (position == 5) {
            // this ratio keeps its values in hundredths
            binding.proportion.text =
                (hveRational.num / 100).toString() + "." + hveRational.num % 100 + ":" + hveRational.dem / 100
        } else {
            binding.proportion.text = hveRational.num.toString() + ":" + hveRational.dem
        }
        // Only a row at selectedIndex, with selectedIndex from 0 to 7, gets a selected image; any
        // other row keeps its item image.
        if (position == selectedIndex && selectedIndex == 0) {
            binding.background.setBackgroundResource(R.mipmap.crop_9_16selete)
        } else if (position == selectedIndex && selectedIndex == 1) {
            binding.background.setBackgroundResource(R.mipmap.crop_16_9selete)
        } else if (position == selectedIndex && selectedIndex == 2) {
            binding.background.setBackgroundResource(R.mipmap.crop_1_1selete)
        } else if (position == selectedIndex && selectedIndex == 3) {
            binding.background.setBackgroundResource(R.mipmap.crop_4_3selete)
        } else if (position == selectedIndex && selectedIndex == 4) {
            binding.background.setBackgroundResource(R.mipmap.crop_3_4selete)
        } else if (position == selectedIndex && selectedIndex == 5) {
            binding.background.setBackgroundResource(R.mipmap.crop_2_35_1selete)
        } else if (position == selectedIndex && selectedIndex == 6) {
            binding.background.setBackgroundResource(R.mipmap.crop_9_21selete)
        } else if (position == selectedIndex && selectedIndex == 7) {
            binding.background.setBackgroundResource(R.mipmap.crop_21_9selete)
        }
    }
}
