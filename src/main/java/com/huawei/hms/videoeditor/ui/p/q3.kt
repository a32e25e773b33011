package com.huawei.hms.videoeditor.ui.p

import com.solvalin.videoextract.tools.view.AudioEditView
import com.solvalin.videoextract.ui.audio.AudioCutActivity
import com.xiaoyin.nowatermk.R

class q3(val a: AudioCutActivity) : AudioEditView.OnRangeChangeListener {
    override fun onCursorMoved(segment: AudioEditView.RangeInfo) {
        a.mediaPlayer?.seekTo(segment.cursor)
    }

    /**
     * Start and end times are stored before any player action.
     */
    override fun onRangeChanged(segment: AudioEditView.RangeInfo) {
        a.endTime = segment.end
        a.startTime = segment.start
        // Only when activeMode equals mode does the player rewind to startTime and
        // pause. updateTimeLabels always runs.
        if (segment.activeMode == segment.mode) {
            if (a.mediaPlayer != null) {
                a.mediaPlayer?.seekTo(segment.start.toInt())
                a.mediaPlayer!!.pause()
                a.binding.imPlay.setImageResource(R.mipmap.ic_play)
            }
        }
        a.updateTimeLabels()
    }
}
