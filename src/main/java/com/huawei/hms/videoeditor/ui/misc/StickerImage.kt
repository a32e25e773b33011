/*
 * The bitmap is loaded and scaled in the companion before the superclass receives it. A path that
 * can't be decoded gives a BitmapDrawable with no bitmap.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

/**
 * An image sticker read from the file at uri, scaled down to at most maxWidth pixels wide.
 */
class StickerImage(context: Context, @JvmField val uri: String?, maxWidth: Int) :
    BaseStickerDrawable(load(context, uri, maxWidth)) {

    companion object {
        private fun load(context: Context, path: String?, maxWidth: Int): BitmapDrawable {
            var bitmap = BitmapFactory.decodeFile(path)
            if (bitmap != null && maxWidth > 0 && bitmap.width > maxWidth) {
                // Keeps the aspect ratio: 3000x2000 with maxWidth 1000 gives 1000x666. Long math
                // keeps the product from overflowing, and the height is at least 1.
                val height = (bitmap.height.toLong() * maxWidth / bitmap.width).toInt().coerceAtLeast(1)
                bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, maxWidth, height, true)
            }
            return BitmapDrawable(context.resources, bitmap)
        }
    }
}
