/*
 * Handles taps on search results in SearchVideoActivity. It reads the activity's type to choose
 * the format screen or the compress screen, and passes the tapped item's url.
 */
package com.solvalin.videoextract.ui.video

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Lambda
import com.solvalin.videoextract.bean._MediaInfo

/**
 * Extending Lambda with arity 3 and implementing Function3 lets this class be passed where a
 * Kotlin (adapter, view, position) -> Unit click handler is expected.
 */
class SearchItemClickListener(
    private val activity: SearchVideoActivity,
) : Lambda<Unit>(3),
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (activity.type) {
            "VIDEO_TAG_FORMAT" -> {
                activity.onSearchFinished()
                // A ClassCastException is thrown if the item at position is not a _MediaInfo.
                val data = adapter.items[position] as _MediaInfo
                VideoFormatActivity.ActivityStarter.start(activity, data.url)
            }

            "VIDEO_TAG_ZIP" -> {
                activity.onSearchFinished()
                val data = adapter.items[position] as _MediaInfo
                VideoZipActivity.VideoZipLauncher.start(activity, data.url)
            }

            else -> {}
        }
    }
}
