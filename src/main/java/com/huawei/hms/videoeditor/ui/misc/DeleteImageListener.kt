/*
 * The activity's currentPath is the image that is deleted. The sticky refresh post lets image
 * lists that subscribe later still reload.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.image.ShowImageListActivity

/**
 * Deletes the image on the current page once confirmed, drops its media store entry, tells the
 * image lists to refresh and closes the pager.
 */
class DeleteImageListener(private val activity: ShowImageListActivity) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        MediaInfoUtils.deleteFile(activity.currentPath)
        MediaInfoUtils.deleteFileFromMediaStore(activity, activity.currentPath)
        LiveDataBus.getStickyLiveData<String>("REFRESH_SRC_LIST").postStickyValue("REFRESH_SRC_LIST")
        activity.finish()
    }
}
