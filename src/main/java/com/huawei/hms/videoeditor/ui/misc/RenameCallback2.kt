/*
 * Rename handler for a works-list entry: it renames the file into AppPaths.VIDEO_DIR, then updates
 * the entry, its item view and the media store, and shows a toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import java.io.File

import com.solvalin.videoextract.ui.WorksListActivity

class RenameCallback2(
    val activity: WorksListActivity,
    val position: Int
) : RenameDialog.OnRenameListener {

    /**
     * Moves the item at position into AppPaths.VIDEO_DIR and keeps its extension. For example,
     * input "clip" for a.mp4 gives directory/clip.mp4.
     */
    override fun onRename(inputContent: String) {
        val outputPath = AppPaths.VIDEO_DIR
        val filepath =
            outputPath + "/" + inputContent + "." + MediaInfoUtils.getFileExtension(activity.mediaList[position].url!!)
        // An existing file of that name, or a failed rename, ends silently with nothing changed.
        if (File(filepath).exists()) {
            return
        }
        if (!MediaInfoUtils.renameFile(activity.mediaList[position].url, filepath)) {
            return
        }
        MediaInfoUtils.deleteFile(activity.mediaList[position].url!!)
        MediaInfoUtils.deleteVideoFromMediaStore(activity, activity.mediaList[position].url!!)
        // ToastUtils.toast is created once and then reused with new text, so repeated renames show
        // one shared toast.
        val toast = ToastUtils.toast
        if (toast == null) {
            ToastUtils.toast = Toast.makeText(activity, "重命名成功！", Toast.LENGTH_SHORT)
        } else {
            toast.setText("重命名成功！")
        }
        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()
        // The entry now points to the new path; its display name is rebuilt from input and
        // extension.
        activity.mediaList[position].url = (filepath)
        activity.mediaList[position].displayName =
            inputContent + "." + MediaInfoUtils.getFileExtension(activity.mediaList[position].url!!)
        activity.adapter!!.notifyItemChanged(position)
        MediaScanHelper(activity, filepath, object : MediaScanHelper.ScanCallback {
            override fun onFinished() {
                // 扫描完成
            }
        })
    }


}
