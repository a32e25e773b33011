/*
 * Share-button handler for the work video list. It wraps the clicked item's file in a content URI
 * from the app's FileProvider and opens a system chooser with an ACTION_SEND intent.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.WorkVideoFragment
import java.io.File
import kotlin.jvm.internal.Lambda

class ShareVideoClickHandler(private val fragment: WorkVideoFragment) :
    Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        x: Any?,
        y: Any?,
        position: Any?,
    ): Any? {
        val adapter = x as BaseQuickAdapter<*, *>
        val view = y as View
        val jv = position as Number
        val j = jv.toInt()
        // 分享按钮逻辑
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The authority must match the provider declared in the manifest, and getUriForFile
            // throws if the file lies outside that provider's configured paths.
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    fragment.requireActivity().applicationContext,
                    fragment.requireActivity().applicationContext.packageName + ".fileprovider",
                    File((adapter.items[j]!! as _MediaInfo).url)
                ),
            )
            // Lets the chosen app read the URI without storage permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "video/*"
        }
        fragment.startActivity(Intent.createChooser(shareIntent, "分享到"))
        return Unit
    }
}
