/*
 * Fills each row of a ranked list with its rank number, the item's title and its hot value.
 */
package com.solvalin.videoextract.adapter

import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.xiaoyin.nowatermk.R
import com.solvalin.videoextract.bean.HotBean
import com.solvalin.videoextract.databinding.ItemHostListBinding

class HostListAdapter :BaseBindingQuickAdapter<HotBean>(R.layout.item_host_list) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: HotBean?
    ) {
        val binding = ItemHostListBinding.bind(holder.itemView)
        // Rank is position plus one, so the first row shows 1; a null item throws at the next
        // line.
        binding.tvNumber.text = (position + 1).toString()
        binding.tvContent.text = item!!.title
        binding.tvHot.text = item.hot
    }
}
