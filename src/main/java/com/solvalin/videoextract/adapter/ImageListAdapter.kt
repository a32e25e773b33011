/*
 * Shows each media item's url as a bitmap thumbnail in the row's iv_image view, center-cropped and
 * then given rounded corners.
 */
package com.solvalin.videoextract.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.xiaoyin.nowatermk.R

class ImageListAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_image) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        val imgUrl: ImageView = holder.itemView.findViewById(R.id.iv_image)
        // Loading through the application context ties the request to the app rather than to one
        // screen; the crop runs before the rounding so the corners fit the cropped frame, and a
        // null item throws at item!!.
        Glide.with(context.applicationContext).asBitmap()
            .load(item!!.url)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10)))
            .into(BitmapImageViewTarget(imgUrl))
    }
}
