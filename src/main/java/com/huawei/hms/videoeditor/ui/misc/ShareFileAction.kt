/*
 * Item-click action that shares the clicked file through the system chooser.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.view.View

import androidx.core.content.FileProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.WorksFileListBatchActivity

import java.io.File

class ShareFileAction(
    val activity: WorksFileListBatchActivity
) : Function3<BaseQuickAdapter<_MediaInfo, *>, View, Int, Unit> {
    override fun invoke(
        adapter: BaseQuickAdapter<_MediaInfo, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.items[position]!!
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val fileUri = FileProvider.getUriForFile(
            activity, "${activity.packageName}.fileprovider", File(item.url)
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // Lets the receiving app read the content URI without storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A wildcard type lets any app that accepts sends be offered.
        shareIntent.type = "*/*"
        activity.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }
}
