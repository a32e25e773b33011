/*
 * Shares the saved text at the tapped position. The path in mediaList[position].url is turned into
 * a content URI by the app's FileProvider, whose authority is the package name plus
 * ".fileprovider", and is offered through a system chooser as plain text.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorkFileListActivity
import java.io.File

/** Share button of a saved text: hands the file to the app the user picks. */
class WorkFileShareHandler(private val activity: WorkFileListActivity) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val uri = FileProvider.getUriForFile(
            activity, "${activity.packageName}.fileprovider", File(activity.mediaList[position].url)
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content URI, which it could not otherwise
        // read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "text/plain"
        activity.startActivity(Intent.createChooser(intent, "分享到"))
    }
}
