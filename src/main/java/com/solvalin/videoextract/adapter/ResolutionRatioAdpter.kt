/*
 * Shows resolution labels as pill buttons whose look follows each item's isSelect flag.
 */
package com.solvalin.videoextract.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean.ResolutionRatioBean
import com.xiaoyin.nowatermk.R

@SuppressLint("UseCompatLoadingForDrawables")
class ResolutionRatioAdpter : BaseBindingQuickAdapter<ResolutionRatioBean>(R.layout.item_fbl) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: ResolutionRatioBean?
    ) {
        val tvFbl: TextView = holder.itemView.findViewById(R.id.item_fbl)
        tvFbl.text = item!!.fbl
        // Both branches set the text color and the background, so a recycled row never carries the
        // previous item's style; selected rows get white text on bg_circle_15, and the others get
        // color_FFA42D on bg_circle_13.
        if (item.isSelect) {
            tvFbl.setTextColor(context.getColor(R.color.white))
            tvFbl.background = context.getDrawable(R.drawable.bg_circle_15)
        } else {
            tvFbl.setTextColor(context.getColor(R.color.color_FFA42D))
            tvFbl.background = context.getDrawable(R.drawable.bg_circle_13)
        }
    }
}
