/*
 * Opens TextShowActivity for the tapped saved text and passes the item's url from the activity's
 * mediaList under the "type" extra. position indexes mediaList directly, so that list must follow
 * the adapter's order.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.TextShowActivity
import com.solvalin.videoextract.ui.WorkFileListActivity

/** A tap on a saved text opens it in the text viewer. */
class WorkFileItemClickListener(private val activity: WorkFileListActivity) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.startActivity(
            Intent(activity, TextShowActivity::class.java).putExtra("type", activity.mediaList[position].url)
        )
    }
}
