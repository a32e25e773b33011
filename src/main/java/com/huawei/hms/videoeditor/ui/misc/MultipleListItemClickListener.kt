/*
 * Handles a tap on a row of the multiple-video list. It looks up the tapped entry's url in the
 * activity's videoList by position, then opens a RenameDialog whose callback carries that activity
 * and position.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.WorkVideoMultipleListActivity

class MultipleListItemClickListener(@JvmField val activity: WorkVideoMultipleListActivity) : Function3<BaseQuickAdapter<_MediaInfo, *>, View, Int, Unit> {
    override operator fun invoke(adapter: BaseQuickAdapter<_MediaInfo, *>, view: View, position: Int) {
        val url = activity.videoList[position].url
        RenameDialog(activity, url, VideoActionCallback(activity, position))

    }
}
