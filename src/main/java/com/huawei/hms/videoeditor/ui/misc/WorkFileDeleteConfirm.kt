/*
 * On confirmation, deletes the chosen work file from storage and from the MediaStore. It then
 * reloads the activity's list from `AppPaths.FILE_DIR`, sorts it and redraws the whole list.
 * Closing the dialog does nothing.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.WorkFileListActivity

class WorkFileDeleteConfirm(
    private val adapter: BaseQuickAdapter<_MediaInfo, *>,
    private val position: Int,
    private val activity: WorkFileListActivity,
) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        // Both deletions read the URL through `position` before the list is rebuilt, because the
        // rebuild changes which item sits at that index.
        MediaInfoUtils.deleteFile(adapter.items[position]!!.url)
        MediaInfoUtils.deleteFileFromMediaStore(activity, adapter.items[position]!!.url)
        val mediaList = activity.mediaList
        mediaList.clear()
        activity.mediaList.addAll(MediaLoader.queryFilesInDir(activity, AppPaths.FILE_DIR))
        activity.mediaList.sortWith(MediaInfoComparator(1))

        // A full refresh is used because the whole list was replaced and re-sorted, not just one
        // row removed.
        activity.adapter!!.notifyDataSetChanged()
    }

    override fun onClose() {

    }
}
