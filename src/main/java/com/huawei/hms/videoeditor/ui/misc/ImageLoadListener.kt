/*
 * Glide request listener that writes a warning when a material preview fails; both callbacks
 * return false, which tells Glide the event was not consumed here so it still sets the error or
 * the loaded drawable on the target.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.huawei.hms.videoeditor.sdk.util.SmartLog

/** Logs a failed preview load of a material; Glide handles both outcomes as usual. */
class ImageLoadListener : RequestListener<Drawable> {
    /**
     * e may be null, so its message is read through ?. and the log line may then end in null.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        SmartLog.w("ImageLoadListener", "preview not loaded: " + e?.message)
        return false
    }

    /**
     * Nothing is recorded when the load succeeds.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
