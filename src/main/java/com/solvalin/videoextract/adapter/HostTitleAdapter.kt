/*
 * Binds a row of titles and marks the one at selectedPosition with bold text and an orange
 * underline view, while every other title is plain with a transparent view.
 */
package com.solvalin.videoextract.adapter

import android.content.Context
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.databinding.ItemHostTitleBinding
import com.xiaoyin.nowatermk.R

class HostTitleAdapter(mContext: Context) :BaseBindingQuickAdapter<String>(R.layout.item_host_title) {
    /**
     * Starting at -1 matches no position, so no title is marked; it is read only while binding, so
     * a change shows once rows are rebound.
     */
    var selectedPosition = -1
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: String?
    ) {
        val binding = ItemHostTitleBinding.bind(holder.itemView)
        binding.tvTitle.text=item
        if (selectedPosition==position){

            binding.tvTitle.paint.isFakeBoldText=true
            binding.view.setBackgroundColor(context.getColor(R.color.color_FF7737))
        }else{
            binding.tvTitle.paint.isFakeBoldText=false
            binding.view.setBackgroundColor(context.getColor(R.color.transparent_0))
        }
    }
}
