/*
 * Item-click handler that flips the select flag of the clicked extracted image and redraws that
 * row. The flag is changed in the list passed in, while the refresh goes to the activity's
 * imgAdapter, so both must hold the same data for the change to show.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean.ExtractImg
import com.solvalin.videoextract.ui.video.VideoExtractActivity
import java.util.ArrayList

class ToggleImageSelectAction(
    private val activity: VideoExtractActivity,
    private val items: ArrayList<ExtractImg>
)  : Function3<BaseQuickAdapter<*,*>,View, Int,Unit> {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = items
        val idx = position
        data[idx].select = !data[idx].select
        activity.imgAdapter!!.notifyItemChanged(position)
    }
}
