/*
 * Turns the slider percentage into the activity's compressRatio and refreshes the percent label
 * and the estimated output size. The estimate is fileSize times that ratio.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.text.format.Formatter
import android.widget.SeekBar
import com.solvalin.videoextract.ui.video.VideoZipActivity

/**
 * The compression slider: its percent is the share of the source bitrate to keep, and the size
 * after compression is estimated from it.
 */
class CompressStepChangeListener(private val activity: VideoZipActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // For example, progress 60 on a 100 MB file gives a ratio of 0.6 and shows about 60 MB.
        // fromUser is ignored, so changes made in code update the labels too.
        activity.compressRatio = progress / 100f
        activity.binding.tvStep.text = "$progress%"
        activity.binding.afterZip.text =
            Formatter.formatFileSize(activity, (activity.fileSize * activity.compressRatio).toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
