/*
 * Shows each in-memory Bitmap in iv_image through Glide, center-cropped and then rounded with a
 * corner radius of 10.
 */
package com.solvalin.videoextract.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.xiaoyin.nowatermk.R

class ImageListAdapter02 : BaseBindingQuickAdapter<Bitmap>(R.layout.item_image) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: Bitmap?
    ) {
        val imgUrl: ImageView = holder.itemView.findViewById(R.id.iv_image)
        // The bitmap goes to load as it is, with no null check, and the transforms run in order,
        // so the rounding acts on the image that is already cropped.
        Glide.with(context.applicationContext).asBitmap()
            .load(item).apply(
                RequestOptions().transforms(CenterCrop(), RoundedCorners(10))
            )
            .into(BitmapImageViewTarget(imgUrl))
    }
}
