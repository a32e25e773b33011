/*
 * Lists saved links with a bold row number, the url and the saved time shown as a yyyy-MM-dd date.
 */
package com.solvalin.videoextract.adapter

import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.xiaoyin.nowatermk.R
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.databinding.ItemLinksBinding
import java.text.SimpleDateFormat
import java.util.Date

class LinksAdapter : BaseBindingQuickAdapter<LinksBean>(R.layout.item_links) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: LinksBean?
    ) {
        val binding = ItemLinksBinding.bind(holder.itemView)
        val bean=item
        if (bean != null) {
            binding.tvName.text=bean.url
        }
        // A null item or a null time sets this text to null; the time is read as epoch
        // milliseconds.
        binding.tvTime.text=bean?.time?.let { SimpleDateFormat("yyyy-MM-dd").format(Date(it)) }
        // The number comes from the holder's layout position, not from the bound position.
        binding.tvNumber.text = (holder.layoutPosition + 1).toString()
        binding.tvNumber.paint.isFakeBoldText = true
    }
}
