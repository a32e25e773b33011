package com.solvalin.videoextract.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.xiaoyin.nowatermk.R
import com.solvalin.videoextract.databinding.ItemEditTextStyleBinding

class StyleAdapter(mContext: FragmentActivity) :
    BaseBindingQuickAdapter<Int>(R.layout.item_edit_text_style) {
    private val mContext: FragmentActivity = mContext
    var selectedIndex = 0
    /**
     * Recomputed on every bind, so a change in either check applies to newly bound rows.
     */
    private var itemWidth = 0

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: Int?
    ) {
        val binding = ItemEditTextStyleBinding.bind(holder.itemView)
        // eight items per row when both checks hold, four otherwise
        itemWidth = if (!DimensionUtil.isPadDevice() || !DimensionUtil.isMultiWindow(mContext)) {
            (DimensionUtil.getScreenWidth(context) - DimensionUtil.dp2px(context, 56f)) / 4
        } else {
            (DimensionUtil.getScreenWidth(context) - DimensionUtil.dp2px(context, 56f)) / 8
        }
        // Width and height are the same, so images are square. If the two DimensionUtil results are 1136 and
        // 56, each side is 270 at four per row and 135 at eight.
        binding.image.layoutParams = ViewGroup.LayoutParams(itemWidth, itemWidth)
        // Items are drawable resource ids, so a null entry throws.
        binding.image.setImageDrawable(mContext.resources.getDrawable(item!!))
        binding.image.isSelected = selectedIndex == position
    }
}
