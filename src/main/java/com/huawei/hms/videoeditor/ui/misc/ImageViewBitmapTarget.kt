/*
 * A Glide bitmap target that wraps each loaded bitmap in a BitmapDrawable before setting it on the
 * given ImageView.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import com.bumptech.glide.request.target.BitmapImageViewTarget

class ImageViewBitmapTarget(val imageView: ImageView) : BitmapImageViewTarget(imageView) {
    public override fun setResource(resource: Bitmap?) {
        val drawable = BitmapDrawable(resource)
        imageView.setImageDrawable(drawable)
    }
}
