/*
 * Glide request listener that, once an image is ready, removes the material's id from the
 * adapter's loadedMaterials collection. Both callbacks return false, so Glide still delivers the
 * result or failure to its target as usual.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.adapter.CurveSpeedItemAdapter
import com.solvalin.videoextract.bean.CloudMaterialBean

class CurveSpeedImageListener(
    private val adapter: CurveSpeedItemAdapter,
    private val material: CloudMaterialBean?
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (material != null) {
            // The id is removed only while the collection is non-empty.
            if (adapter.loadedMaterials.size != 0) {
                adapter.loadedMaterials.remove(material.id)
                return false
            }
        }
        // This log is reached when material is null, and also when loadedMaterials is empty.
        SmartLog.e("===", "input materials is null")
        return false
    }
}
