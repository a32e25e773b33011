/*
 * A click handler that opens a rename dialog for the clicked entry of the fragment's video list,
 * with a listener bound to that index.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorkVideoFragment

class WorkVideoClickHandler(private val fragment: WorkVideoFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        RenameDialog(fragment.requireActivity(), fragment.videoList[index].url, RenameDialogListener(fragment, index))
    }


}
