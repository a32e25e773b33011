/*
 * Renames a video in the app's video folder once the user confirms a new name, then updates the
 * list item and the media index.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import java.io.File

import com.solvalin.videoextract.ui.WorkVideoFragment

class RenameDialogListener(
    val fragment: WorkVideoFragment,
    val position: Int
) : RenameDialog.OnRenameListener {
    override fun onRename(newName: String) {
        // Keeps the old extension, so renaming x.mp4 to clip gives VIDEO_DIR/clip.mp4.
        val newPath = AppPaths.VIDEO_DIR + "/" + newName + "." + MediaInfoUtils.getFileExtension(fragment.videoList[position].url!!)
        // Stops silently if a file with that name already exists, and likewise when the rename
        // fails.
        if (File(newPath).exists()) return
        if (!MediaInfoUtils.renameFile(fragment.videoList[position].url, newPath)) return
        MediaInfoUtils.deleteFile(fragment.videoList[position].url!!)
        // Removes the old path's media-store entry; the new path is scanned in at the end.
        MediaInfoUtils.deleteVideoFromMediaStore(fragment.requireActivity(), fragment.videoList[position].url!!)
        fragment.requireActivity()?.let {
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(it, "重命名成功！", Toast.LENGTH_SHORT)
            } else {
                toast.setText("重命名成功！")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }
        fragment.videoList[position].url = newPath
        // The extension comes from the updated url, which carries the same extension as before.
        fragment.videoList[position].displayName = newName + "." + MediaInfoUtils.getFileExtension(fragment.videoList[position].url!!)
        fragment.adapter!!.notifyItemChanged(position)
        MediaScanHelper(fragment.requireActivity(),
            newPath,
            object : MediaScanHelper.ScanCallback {
                override fun onFinished() {
                }

            })
    }
}
