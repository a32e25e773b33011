/*
 * Item click handler for the grid of extracted frames. It acts only when the screen was opened to
 * pick a cover (mediaType VIDEO_TAG_COVER). In that case it returns the tapped frame's url and the
 * frames folder savePath to the caller and closes; in any other mode a tap does nothing.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.video.VideoExtractImageActivity

/**
 * A tapped frame becomes the cover: it goes back to the cover screen (result 9999) with its path
 * and the folder of the frames, which the cover screen deletes when it closes.
 */
class VideoFrameItemClickListener(private val activity: VideoExtractImageActivity) :
    BaseQuickAdapter.OnItemClickListener<_MediaInfo> {
    override fun onClick(adapter: BaseQuickAdapter<_MediaInfo, *>, view: View, position: Int) {
        if (activity.mediaType == "VIDEO_TAG_COVER") {
            val intent = Intent()
            // The !! throws if the adapter holds no item at position.
            intent.putExtra("path", adapter.getItem(position)!!.url)
            intent.putExtra("file", activity.savePath)
            // The result code is 9999 rather than RESULT_OK, so the caller must check for 9999.
            activity.setResult(9999, intent)
            activity.finish()
        }
    }
}
