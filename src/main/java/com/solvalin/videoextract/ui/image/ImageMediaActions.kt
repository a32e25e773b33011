/*
 * Share, delete and rename actions of the image viewers. Delete and rename pick their dialog
 * listener by viewer type, while share needs only the file path.
 */
package com.solvalin.videoextract.ui.image

import android.content.Intent
import androidx.core.content.FileProvider
import com.huawei.hms.videoeditor.ui.misc.DeleteImageListener
import com.huawei.hms.videoeditor.ui.misc.DeleteListener
import com.huawei.hms.videoeditor.ui.misc.ImageFileActionListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.RenameCallback
import com.huawei.hms.videoeditor.ui.misc.RenameDialog
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.tools.view.ConfirmDialog
import java.io.File

/**
 * Shares the image at info.url, a GIF with the gif type, through the app's FileProvider.
 */
fun shareMedia(activity: BaseActivityKt<*>, info: _MediaInfo) {
    val intent = Intent(Intent.ACTION_SEND)
    // The authority must match the FileProvider declared for the app, and the file must lie under
    // a path it exposes; otherwise getUriForFile throws IllegalArgumentException.
    intent.putExtra(
        Intent.EXTRA_STREAM,
        FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(info.url))
    )
    // Lets the receiving app read the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.type = if (MediaInfoUtils.getFileExtension(info.url) == "gif") "image/gif" else "image/*"
    activity.startActivity(Intent.createChooser(intent, "分享到"))
}

/**
 * Asks before deleting the image shown by the single or the paged image viewer.
 */
fun deleteMedia(activity: BaseActivityKt<*>, info: _MediaInfo) {
    // Any activity that is not a ShowImageListActivity is cast to ShowImageActivity, so any other
    // caller fails with ClassCastException.
    val listener = if (activity is ShowImageListActivity) DeleteImageListener(activity) else DeleteListener(activity as ShowImageActivity)
    ConfirmDialog(activity, listener).showConfirmDialog("提示", "删除后不可再操作!", "确定")
}

/**
 * Asks for a new name for the image shown by the single or the paged image viewer.
 */
fun renameMedia(activity: BaseActivityKt<*>, info: _MediaInfo) {
    // The same choice as in deleteMedia; the dialog gets the current path to rename.
    val listener = if (activity is ShowImageListActivity) RenameCallback(activity) else ImageFileActionListener(activity as ShowImageActivity)
    RenameDialog(activity, info.url, listener)
}
