/*
 * Keeps AudioCutActivity in step with its AudioEditView. Cursor moves seek the player. Range
 * changes store start and end, rewind and pause the player when activeMode equals mode, and
 * refresh the time labels.
 */
package com.huawei.hms.videoeditor.ui.p

import com.solvalin.videoextract.tools.view.AudioEditView
import com.solvalin.videoextract.ui.audio.AudioCutActivity
import com.xiaoyin.nowatermk.R

class AudioCutRangeListener(val activity: AudioCutActivity) : AudioEditView.OnRangeChangeListener {
    override fun onCursorMoved(segment: AudioEditView.RangeInfo) {
        // segment.cursor is passed to seekTo unchanged, and the call is skipped when mediaPlayer
        // is null.
        activity.mediaPlayer?.seekTo(segment.cursor)
    }

    /**
     * Start and end times are stored before any player action.
     */
    override fun onRangeChanged(segment: AudioEditView.RangeInfo) {
        activity.endTime = segment.end
        activity.startTime = segment.start
        // Only when activeMode equals mode does the player rewind to startTime and
        // pause. updateTimeLabels always runs.
        if (segment.activeMode == segment.mode) {
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer?.seekTo(segment.start.toInt())
                activity.mediaPlayer!!.pause()
                activity.binding.imPlay.setImageResource(R.mipmap.ic_play)
            }
        }
        activity.updateTimeLabels()
    }
}
