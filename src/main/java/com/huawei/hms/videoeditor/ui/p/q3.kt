package com.huawei.hms.videoeditor.ui.p

import com.solvalin.videoextract.tools.view.AudioEditView
import com.solvalin.videoextract.ui.audio.AudioCutActivity
import com.xiaoyin.nowatermk.R

class q3(val a: AudioCutActivity) : AudioEditView.Listener {
    override fun onSeek(segment: AudioEditView.Segment?) {
        a.mediaPlayer?.seekTo(segment!!.seekPosition)
    }

    /**
     * Start and end times are stored before any player action.
     */
    override fun onRangeChanged(segment: AudioEditView.Segment?) {
        a.endTime = segment!!.endTime
        a.startTime = segment.startTime
        // Only when pressedHandle equals releasedHandle does the player rewind to startTime and
        // pause. updateTimeLabels always runs.
        if (segment.pressedHandle == segment.releasedHandle) {
            if (a.mediaPlayer != null) {
                a.mediaPlayer?.seekTo(segment.startTime.toInt())
                a.mediaPlayer!!.pause()
                a.binding.imPlay.setImageResource(R.mipmap.ic_play)
            }
        }
        a.updateTimeLabels()
    }
}
