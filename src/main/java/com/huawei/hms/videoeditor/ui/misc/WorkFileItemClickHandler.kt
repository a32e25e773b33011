/*
 * Handles a click on a work-file list item by reading that entry's url and creating a rename
 * dialog for it. The dialog's callback is bound to the same position.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorkFileListActivity
import kotlin.jvm.internal.Lambda

class WorkFileItemClickHandler(@JvmField val activity: WorkFileListActivity): Lambda<Unit>(3),
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override operator fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position must be a valid index in mediaList, otherwise this lookup throws.
        val url = activity.mediaList[position].url
        val callback = RenameCallback3(activity, position)
        RenameDialog(activity, url, callback)

    }
}
