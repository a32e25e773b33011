/*
 * Renames the video shown by ShowImageListActivity. It moves the file, removes the old file and
 * its media-store entry, and points the activity at the new path. It then shows a toast, posts a
 * sticky list-refresh event, retitles the toolbar and scans the new file.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import java.io.File
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.image.ShowImageListActivity

class RenameCallback(private val activity: ShowImageListActivity) : RenameDialog.OnRenameListener {
    override fun onRename(newName: String) {
        // 获取存储路径
        val videoPath = AppPaths.VIDEO_DIR
        // 构造完整的文件路径
        val oldFile = activity.currentPath!!
        // The new file goes in AppPaths.VIDEO_DIR and keeps the old extension, e.g. name "clip"
        // for an .mp4 gives clip.mp4.
        val newFilePath = "$videoPath/$newName.${MediaInfoUtils.getFileExtension(oldFile)}"
        // An existing target or a failed rename ends the call silently, leaving the old file and
        // the activity state unchanged.
        if (File(newFilePath).exists()) return
        if (!MediaInfoUtils.renameFile(oldFile, newFilePath)) return
        MediaInfoUtils.deleteFile(oldFile)
        MediaInfoUtils.deleteVideoFromMediaStore(activity, oldFile)
        // currentPath is updated before the scan, so the scan receives the new path.
        activity.currentPath = newFilePath
        val toast = ToastUtils.toast
        if (toast == null) {
            ToastUtils.toast = Toast.makeText(activity, "重命名成功！", Toast.LENGTH_SHORT)
        } else {
            toast.setText("重命名成功！")
        }
        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()
        LiveDataBus.getStickyLiveData<String?>("REFRESH_SRC_LIST").postStickyValue("REFRESH_SRC_LIST")
        activity.binding.toolbar.title = MediaInfoUtils.getBaseName(newFilePath)
        MediaScanHelper(
            activity,
            activity.currentPath,
            object : MediaScanHelper.ScanCallback {
                override fun onFinished() {
                }
            },
        )
    }
}
