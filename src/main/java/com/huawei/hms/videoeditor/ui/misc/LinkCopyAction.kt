/*
 * Row-click handler for the link history list: the tapped row's url goes into the system clipboard
 * as plain text, and a toast confirms the copy.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.audio.LinkListActivity

/**
 * Copies the link of the tapped history row to the clipboard.
 */
class LinkCopyAction(val activity: LinkListActivity) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the url is copied; position indexes activity.links, so the adapter must list the
        // links in that same order.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", activity.links[position].url))
        activity.toast("已复制到剪切板！")
    }
}
