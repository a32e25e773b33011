/*
 * When the user confirms, deletes the image at the activity's filePath from disk and from the
 * media store, posts a sticky source-list refresh signal, and closes the activity.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.image.ShowImageActivity

class DeleteListener(
    val activity: ShowImageActivity
) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        MediaInfoUtils.deleteFile(activity.filePath!!)
        // 刷新媒体库
        MediaInfoUtils.deleteVideoFromMediaStore(activity, activity.filePath!!)
        LiveDataBus.getStickyLiveData<String>("REFRESH_SRC_LIST").postStickyValue("REFRESH_SRC_LIST")
        activity.finish()
    }

    override fun onClose() {}
}
