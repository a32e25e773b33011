/*
 * Every progress change, from the user or from code, is stored in the sheet's videoVolume and
 * echoed in the label, so progress 37 becomes 0.37; touch start and stop do nothing.
 */
package com.huawei.hms.videoeditor.ui.p

import android.widget.SeekBar
import android.widget.TextView

/**
 * The video volume bar of the volume sheet: its percent becomes the sheet's video volume.
 */
class VideoVolumeSeekListener(private val label: TextView, private val sheet: VolumeDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        sheet.videoVolume = progress / 100f
        label.text = "视频音量：${sheet.videoVolume}"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
