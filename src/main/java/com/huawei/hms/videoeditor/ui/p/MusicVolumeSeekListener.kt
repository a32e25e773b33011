/*
 * Every progress change, from the user or from code, is stored in the sheet's bgVolume and echoed
 * in the label, so progress 37 becomes 0.37; touch start and stop do nothing.
 */
package com.huawei.hms.videoeditor.ui.p

import android.widget.SeekBar
import android.widget.TextView

/**
 * The music volume bar of the volume sheet: its percent becomes the sheet's music volume.
 */
class MusicVolumeSeekListener(private val label: TextView, private val sheet: VolumeDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        sheet.bgVolume = progress / 100f
        label.text = "背景音量：${sheet.bgVolume}"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
