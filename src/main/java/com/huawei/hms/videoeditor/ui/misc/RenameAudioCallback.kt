package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.widget.Toast
import com.solvalin.videoextract.ui.WorksAudioListActivity

class RenameAudioCallback(
    private val activity: WorksAudioListActivity,
    private val position: Int
) : RenameDialog.OnRenameListener {

    override fun onRename(newName: String) {
        // Keeps the old file's extension, so newName must not include one.
        val newPath = AppPaths.AUDIO_DIR + "/" + newName + "." + MediaInfoUtils.getExtension(activity.mediaList[position].url!!)
        // Copies before deleting so the audio survives if the copy step fails midway.
        MediaInfoUtils.copyFile(activity.mediaList[position].url, newPath)
        MediaInfoUtils.deleteFile(activity.mediaList[position].url!!);
        // Uses the old url, which still holds the deleted path, so the media store drops that
        // entry.
        MediaInfoUtils.updateMediaStore(activity, activity.mediaList[position].url!!)

        // Reuses one shared Toast so repeated renames update the text instead of stacking toasts.
        if (ToastUtils.toast == null)
            ToastUtils.toast = Toast.makeText(activity, "重命名成功！", Toast.LENGTH_SHORT)
        else
            ToastUtils.toast!!.setText("重命名成功！")
        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()

        activity.mediaList[position].url = newPath
        // Reads the extension from the new path, which matches the old one.
        activity.mediaList[position].displayName = "$newName.${MediaInfoUtils.getExtension(activity.mediaList[position].url!!)}"
        activity.audioAdapter!!.notifyItemChanged(position)

        val callBack = RenameFinishedCallback()
        MediaScanHelper(activity, newPath, callBack)
    }
}
