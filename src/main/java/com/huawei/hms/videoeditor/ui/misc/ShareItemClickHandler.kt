package com.huawei.hms.videoeditor.ui.misc

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.WorkVideoMultipleListActivity
import java.io.File
import kotlin.jvm.internal.Lambda

class ShareItemClickHandler(private val activity: WorkVideoMultipleListActivity) :
    Lambda<Any?>(3),
    TriFunction<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(Intent.ACTION_SEND)
        val context: Context = activity
        // This authority must match a registered FileProvider, or getUriForFile throws
        // IllegalArgumentException.
        val pkgName = "${context.packageName}.fileprovider"
        // item.url must be a non-null local file path.
        val item = adapter.items[position] as _MediaInfo
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, pkgName, File(item.url!!))
        )
        // Without this grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setType("video/*")
        context.startActivity(
            Intent.createChooser(intent, "分享到")
        )
    }
}
