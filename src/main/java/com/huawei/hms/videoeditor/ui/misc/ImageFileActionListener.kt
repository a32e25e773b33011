/*
 * Rename callback for the image viewer: it builds the target path from the typed name, moves the
 * file, then updates the media store, the viewer's stored path and title, and posts a sticky
 * refresh event. Each step after the checks runs only when the move succeeded.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.image.ShowImageActivity
import java.io.File

/**
 * Renames the shown image: it moves into AppPaths.VIDEO_DIR under the typed name with its old
 * extension, the old entry leaves the media store and the image lists are told to refresh.
 */
class ImageFileActionListener(private val activity: ShowImageActivity) : RenameDialog.OnRenameListener {
    override fun onRename(newName: String) {
        val oldPath = activity.filePath
        // For example, a.jpg renamed to b becomes VIDEO_DIR/b.jpg, whatever folder a.jpg was in.
        val newPath = AppPaths.VIDEO_DIR + "/" + newName + "." + MediaInfoUtils.getFileExtension(oldPath)
        // An existing target ends the rename without a message, so no file is overwritten.
        if (File(newPath).exists()) return
        // A failed move also ends without a message and leaves filePath unchanged.
        if (!MediaInfoUtils.renameFile(oldPath, newPath)) return
        MediaInfoUtils.deleteFile(oldPath)
        MediaInfoUtils.deleteFileFromMediaStore(activity, oldPath)
        activity.filePath = newPath
        activity.binding.toolbar.title = MediaInfoUtils.getBaseName(newPath)
        activity.toast("重命名成功！")
        // The value is sticky, so an observer that subscribes after this post still receives it.
        LiveDataBus.getStickyLiveData<String>("REFRESH_SRC_LIST").postStickyValue("REFRESH_SRC_LIST")
        MediaScanHelper(activity, newPath) {}
    }
}
