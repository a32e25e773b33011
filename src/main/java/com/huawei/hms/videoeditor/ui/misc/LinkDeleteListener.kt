/*
 * Confirm callback that deletes one history link: it removes the entry from the in-memory list,
 * writes the list back through ConfigStore and gives the adapter a fresh copy.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.solvalin.videoextract.ui.audio.LinkListActivity

/**
 * Removes the history row at position once the delete is confirmed. The screen lists the newest
 * first, so the list is stored again oldest first under its type.
 */
class LinkDeleteListener(private val activity: LinkListActivity, private val position: Int) : ConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        // position was fixed when the dialog was set up, so it must still point at the same row
        // when the user confirms.
        activity.links.removeAt(position)
        ConfigStore.saveList(activity.links.reversed(), activity.linkType)
        // A new ArrayList is passed so the adapter receives a different list object from the one
        // it already holds.
        activity.linksAdapter.submitList(ArrayList(activity.links))
    }
}
