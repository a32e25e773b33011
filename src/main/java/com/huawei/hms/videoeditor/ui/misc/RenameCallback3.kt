/*
 * Renames one entry of WorkFileListActivity's media list. It builds the target path and returns
 * without any message if a file is already there or renameFile reports failure. Otherwise it
 * deletes the old path from disk and MediaStore and shows a centered success toast. It then
 * updates the item's url and displayName, refreshes that row and scans the new file.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import java.io.File
import com.solvalin.videoextract.ui.WorkFileListActivity

class RenameCallback3(
    val activity: WorkFileListActivity,
    val position: Int
) : RenameDialog.OnRenameListener {
    /**
     * The new name keeps the old extension and moves into AppPaths.FILE_DIR, e.g. "clip" for
     * ".../a.mp4" gives "<baseDir>/clip.mp4". The item at position must exist and have a non-null
     * url.
     */
    override fun onRename(renamed: String) {
        val newFilePath = "${AppPaths.FILE_DIR}/$renamed.${MediaInfoUtils.getFileExtension(activity.mediaList[position].url!!)}"
        // An existing file at the target path stops the rename silently, so it is never
        // overwritten.
        if (File(newFilePath).exists()) return
        if (!MediaInfoUtils.renameFile(activity.mediaList[position].url, newFilePath)) return
        MediaInfoUtils.deleteFile(activity.mediaList[position].url!!)
        MediaInfoUtils.deleteVideoFromMediaStore(activity, activity.mediaList[position].url!!)
        val toast = ToastUtils.toast
        if (toast == null) {
            ToastUtils.toast = Toast.makeText(activity, "重命名成功！", Toast.LENGTH_SHORT)
        } else {
            toast.setText("重命名成功！")
        }
        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()
        activity.mediaList[position].url = newFilePath
        // The extension is read again from the new url, and it matches the old one, e.g. "clip"
        // stays "clip.mp4".
        activity.mediaList[position].displayName = renamed + "." + MediaInfoUtils.getFileExtension(activity.mediaList[position].url!!)
        activity.adapter!!.notifyItemChanged(position)
        // The scan is started with a callback that does nothing.
        MediaScanHelper(activity, newFilePath) {}

    }
}
