/*
 * Keeps the segmentation activity's player, offsets and time label in step with an audio edit
 * view's range control. Moving the cursor seeks the player and shows the formatted position.
 * Changing the range stores start, end and their span. When the active mode matches, it also seeks
 * to the start, pauses and shows the play icon.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.tools.view.AudioEditView
import com.solvalin.videoextract.ui.video.VideoSegmentationActivity
import com.xiaoyin.nowatermk.R

class VideoSegmentationSeekListener(
    @JvmField val activity: VideoSegmentationActivity
) : AudioEditView.OnRangeChangeListener {

    override fun onCursorMoved(info: AudioEditView.RangeInfo) {
        val activity = this.activity
        if (activity.binding.videoPlayer != null) {
            val videoPlayer = activity.binding.videoPlayer!!
            videoPlayer.seekTo(info.cursor)
            activity.segmentCount = info.cursor
            activity.binding.tvCurrentPositionTime
                .setText(activity.timeFormat.format(info.cursor))
        }
    }

    override fun onRangeChanged(info: AudioEditView.RangeInfo) {
        val end = info.end.toInt()
        val activity = this.activity
        activity.endOffset = end
        activity.startOffset = info.start.toInt()
        // The span is end minus start, so a start of 2000 and an end of 5000 store 3000.
        activity.segmentCount = end - activity.startOffset
        // A player that is null skips the seek and pause but still keeps the new offsets.
        if (info.activeMode == info.mode && activity.binding.videoPlayer != null) {
            val videoPlayer = activity.binding.videoPlayer!!
            videoPlayer.seekTo(info.start.toInt())
            val videoPlayer1 = activity.binding.videoPlayer!!
            videoPlayer1.pause()
            activity.binding.viewPlays.setImageResource(R.mipmap.ic_play)
        }
    }
}
