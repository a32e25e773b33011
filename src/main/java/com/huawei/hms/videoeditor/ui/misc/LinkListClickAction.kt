/*
 * Item-click handler for the link list: it records the clicked link's URL as the activity's
 * sourceUrl, then acts according to the activity's linkType.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.audio.LinkListActivity

class LinkListClickAction(val activity: LinkListActivity) :
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes activity.links directly, so it must lie within that list's bounds.
        val item = activity.links[position]
        activity.sourceUrl = item.url
        // VIDEO_LINKS posts the URL as a sticky value under VIDEO_EXTRACT and closes the list.
        // AUDIO_LINKS and URLS_LINKS call handleExtractRequest, each with its own tag. Any other
        // type only sets sourceUrl.
        when (activity.linkType) {
            "VIDEO_LINKS" -> {
                LiveDataBus.getStickyLiveData<String>("VIDEO_EXTRACT").postStickyValue(activity.links[position].url)
                activity.finish()
            }

            "AUDIO_LINKS" -> LinkListActivity.handleExtractRequest(activity, "VIDEO_TAG_EXTRACT")
            "URLS_LINKS" -> LinkListActivity.handleExtractRequest(activity, "VIDEO_TAG_URL_TEXT")
        }
    }
}
