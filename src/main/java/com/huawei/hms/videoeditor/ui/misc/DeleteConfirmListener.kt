/*
 * Deletes one video work after the user confirms: it deletes the file, drops the media store
 * entry, removes the row from the fragment's videoList and redraws the list.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.WorkVideoFragment

/**
 * Confirmed delete of one video work: the file and its media entry go, and the row leaves the
 * list. Closing the dialog keeps it.
 */
class DeleteConfirmListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: WorkVideoFragment,
) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        // The url is read before the row is removed, so it still points at the work being deleted.
        val url = fragment.videoList[position].url
        MediaInfoUtils.deleteFile(url)
        MediaInfoUtils.deleteVideoFromMediaStore(fragment.requireActivity(), url)
        fragment.videoList.removeAt(position)
        // A full redraw, because every row after the removed one shifts up by one.
        adapter.notifyDataSetChanged()
    }
}
