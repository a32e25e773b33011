/*
 * Seeks the activity's video only when the user releases the seek bar, and uses the bar's progress
 * as the playback position in milliseconds.
 */
package com.solvalin.videoextract.ui.video

import android.widget.SeekBar

class ProgressSeekListener(val mainActivity: VideoAddTextActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mainActivity.binding.videoPlayer.seekTo(seekBar.progress)
    }
}
