/*
 * Binds one cell for an extracted image. The image url is loaded as a bitmap with a centre crop
 * and 10-pixel rounded corners, and the select flag chooses between a selected icon and an
 * unselected icon. Both branches set the icon, so a recycled cell never keeps another image's
 * selection state.
 */
package com.solvalin.videoextract.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.base.BaseBindingQuickAdapter.BaseBindingHolder
import com.solvalin.videoextract.bean.ExtractImg
import com.xiaoyin.nowatermk.R

class ExtractImgAdapter : BaseBindingQuickAdapter<ExtractImg>(R.layout.item_image) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: ExtractImg?
    ) {
        val img:ExtractImg = item!!
        val ivImage:ImageView = holder.itemView.findViewById(R.id.iv_image)
        val viewSelect:ImageView = holder.itemView.findViewById(R.id.viewSelect)
        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than a screen's.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(img.url)
            .apply(RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(10)))
            .into(ivImage)
        //select
        if (img.select){
            viewSelect.setImageDrawable(ContextCompat.getDrawable(context.applicationContext,
                R.mipmap.vip_selected02))
        }else{
            viewSelect.setImageDrawable(ContextCompat.getDrawable(context.applicationContext,
                R.mipmap.vip_unselect02))
        }
    }
}
