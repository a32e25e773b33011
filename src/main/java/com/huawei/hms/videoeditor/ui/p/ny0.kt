package com.huawei.hms.videoeditor.ui.p

import android.widget.SeekBar
import android.widget.TextView

/**
 * The video volume bar of the volume sheet: its percent becomes the sheet's video volume.
 */
class ny0(private val label: TextView, private val sheet: py0) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        sheet.b = progress / 100f
        label.text = "视频音量：${sheet.b}"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
