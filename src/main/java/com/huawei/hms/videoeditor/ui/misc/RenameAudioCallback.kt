/*
 * Renames an audio item in the works list. It builds a new path in the audio directory that keeps
 * the old extension, renames the file, then removes the old entry from disk and MediaStore.
 * Finally it shows a centred shared toast, updates the list item and rescans the new path.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import java.io.File
import com.solvalin.videoextract.ui.WorksAudioListActivity

class RenameAudioCallback(
    private val activity: WorksAudioListActivity,
    private val position: Int
) : RenameDialog.OnRenameListener {

    override fun onRename(newName: String) {
        // Example: newName "clip" for a file whose extension is mp3 gives AUDIO_DIR/clip.mp3.
        // Nothing happens if that path already exists or the rename fails.
        val newPath = AppPaths.AUDIO_DIR + "/" + newName + "." + MediaInfoUtils.getFileExtension(activity.mediaList[position].url!!)
        // Moves the file to its new name; the delete below then finds nothing left at the old path.
        if (File(newPath).exists()) return
        if (!MediaInfoUtils.renameFile(activity.mediaList[position].url, newPath)) return
        MediaInfoUtils.deleteFile(activity.mediaList[position].url!!);
        MediaInfoUtils.deleteAudioFromMediaStore(activity, activity.mediaList[position].url!!)

        // The toast lives in a static field and is reused with new text rather than created on
        // every rename.
        if (ToastUtils.toast == null)
            ToastUtils.toast = Toast.makeText(activity, "重命名成功！", Toast.LENGTH_SHORT)
        else
            ToastUtils.toast!!.setText("重命名成功！")
        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()

        // url is updated before displayName, so the extension in the new display name is read from
        // the new path.
        activity.mediaList[position].url = newPath
        activity.mediaList[position].displayName = "$newName.${MediaInfoUtils.getFileExtension(activity.mediaList[position].url!!)}"
        activity.adapter.notifyItemChanged(position)

        MediaScanHelper(activity, newPath) {}

    }
}
