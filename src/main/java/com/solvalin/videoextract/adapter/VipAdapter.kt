/*
 * Binds one Price into an item_vip card showing its name, price, discount text and a
 * struck-through original price, with a different card background when select is true.
 */
package com.solvalin.videoextract.adapter

import android.content.Context
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean.Price
import com.solvalin.videoextract.databinding.ItemVipBinding
import com.xiaoyin.nowatermk.R

class VipAdapter(@JvmField val mContext: Context) : BaseBindingQuickAdapter<Price>(R.layout.item_vip) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder, position: Int, item: Price?
    ) {
        holder as BaseBindingHolder
        val binding = ItemVipBinding.bind(holder.itemView)
        binding.viewTopName.text = item!!.name
        // amount is divided by 100 as a Float, so 1990 shows as "￥19.9元" and 1000 as "￥10.0元". The
        // originalPrice below is printed as stored.
        binding.viewTopMoney.text = "￥${item.amount.toFloat() / 100}元"
        binding.viewTopDiscount.text = item.discountDesc
        binding.viewTopOriginalPrice.text = "￥${item.originalPrice}元"
        // Assigning flags replaces every other paint flag on this view with strike-through alone.
        binding.viewTopOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        if (item.select) {
            binding.viewTop.background = mContext.getDrawable(R.drawable.background_orange_line)

        } else {
            binding.viewTop.background = mContext.getDrawable(R.drawable.bg_circle_19)

        }
    }
}
