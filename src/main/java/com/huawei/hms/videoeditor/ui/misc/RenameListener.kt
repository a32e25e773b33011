/*
 * Handles the rename dialog's result for one row of the batch file list. It moves the file,
 * reports success in a shared toast, and refreshes the media store and a sticky video-list signal.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.WorksFileListBatchActivity
import java.io.File

/**
 * Renames the entry at position into AppPaths.FILE_DIR, keeping its extension. It then updates the
 * row and rescans the new path.
 */
class RenameListener(
    val activity: WorksFileListBatchActivity,
    val position: Int
) : RenameDialog.OnRenameListener {
    override fun onRename(name: String) {
        val basePath = AppPaths.FILE_DIR
        val filePath = activity.mediaList[position].url!!
        val extension = MediaInfoUtils.getFileExtension(filePath)
        // With name trip and an extension of mp4, newPath becomes FILE_DIR/trip.mp4.
        val newPath = "$basePath/$name.$extension"
        // If a file already exists at the new path, or renameFile fails, the method returns with
        // no toast and no change to the row.
        if (File(newPath).exists()) return
        if (!MediaInfoUtils.renameFile(activity.mediaList[position].url, newPath)) return
        // These calls still read the old url, because the row is only updated further down.
        MediaInfoUtils.deleteFile(activity.mediaList[position].url!!)
        MediaInfoUtils.deleteVideoFromMediaStore(
            activity.applicationContext,
            activity.mediaList[position].url!!
        )
        // One toast in ToastUtils is created once and then reused, so a later message replaces the
        // earlier text.
        if (ToastUtils.toast == null) {
            ToastUtils.toast = Toast.makeText(activity, "重命名成功！", Toast.LENGTH_SHORT)
        } else {
            ToastUtils.toast?.setText("重命名成功！")
        }
        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()
        activity.mediaList[position].url = newPath
        activity.mediaList[position].displayName =
            name + "." + MediaInfoUtils.getFileExtension(activity.mediaList[position].url!!)
        activity.adapter!!.notifyItemChanged(position)
        // 刷新媒体库
        MediaScanHelper(activity, newPath, object : MediaScanHelper.ScanCallback {
            override fun onFinished() {
                LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postStickyValue("REFRESH_VIDEO_LIST")

            }
        })
    }
}
