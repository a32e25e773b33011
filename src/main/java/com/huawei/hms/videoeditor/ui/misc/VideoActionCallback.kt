/*
 * Rename callback for one row of the works list. It builds the new path from the typed name and
 * the old file's extension, moves the file, removes the old path from MediaStore and updates the
 * row in place. After the new path is scanned, it posts a sticky REFRESH_VIDEO_LIST event, so an
 * observer that subscribes later still receives it.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.WorkVideoMultipleListActivity

/**
 * Renames the video at position inside the video folder, keeping its extension, then updates the
 * row, rescans the new path and tells the works tab to reload.
 */
class VideoActionCallback(
    private val activity: WorkVideoMultipleListActivity,
    private val position: Int,
) : RenameDialog.OnRenameListener {
    override fun onRename(name: String) {
        val item = activity.videoList[position]
        val oldPath = item.url
        // Example: old "/x/clip.mp4" and name "trip" give VIDEO_DIR + "/trip.mp4", even when the
        // old file was outside VIDEO_DIR.
        val newPath = "${AppPaths.VIDEO_DIR}/$name.${MediaInfoUtils.getFileExtension(oldPath)}"
        MediaInfoUtils.renameFile(oldPath, newPath)
        MediaInfoUtils.deleteVideoFromMediaStore(activity, oldPath)
        activity.toast("重命名成功！")
        item.url = newPath
        // The extension is read from newPath, which carries the old extension, so displayName
        // becomes for example "trip.mp4".
        item.displayName = "$name.${MediaInfoUtils.getFileExtension(newPath)}"
        activity.adapter.notifyItemChanged(position)
        MediaScanHelper(activity, newPath) {
            LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postStickyValue("REFRESH_VIDEO_LIST")
        }
    }
}
