/*
 * Opens the details screen with a tapped entry's url, only when the activity's videoType is
 * "VIDEO_TAG_SEGMENTATION"; any other type ignores the tap.
 */
package com.solvalin.videoextract.ui.video

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import kotlin.jvm.internal.Lambda

class SegmentationItemClickListener(private val activity: VideoSegmentationListActivity) :
    Lambda<Unit>(3), Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (activity.videoType == "VIDEO_TAG_SEGMENTATION") {
            // The cast requires dataList[position] to be a _MediaInfo.
            VideoDetailsActivity.IntentLauncher
                .launch(
                    activity,
                    (activity.dataList[position] as _MediaInfo).url
                )
        }
    }

}
