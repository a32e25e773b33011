/*
 * Opens VideoDetailsActivity for the tapped video work, passing the url of the item at that
 * position in the fragment's videoList, which must follow the adapter's order.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorkVideoFragment
import com.solvalin.videoextract.ui.video.VideoDetailsActivity

/** A tap on a video work opens its details screen. */
class WorkVideoItemClickListener(private val fragment: WorkVideoFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        VideoDetailsActivity.IntentLauncher.launch(fragment.requireActivity(), fragment.videoList[position].url)
    }
}
