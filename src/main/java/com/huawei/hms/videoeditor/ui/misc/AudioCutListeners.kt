/*
 * Three listeners of the audio cut screen that write straight into AudioCutActivity fields. The
 * format group sets outputExtension. The two bars set playbackSpeed and volume, and these two are
 * also applied at once to mediaPlayer when it exists.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.widget.RadioGroup
import android.widget.SeekBar
import com.solvalin.videoextract.ui.audio.AudioCutActivity
import com.xiaoyin.nowatermk.R
import java.util.Locale

/**
 * Output format of the audio cut: the checked button picks the extension (mp3 unless another is
 * checked).
 */
class AudioCutFormatListener(private val activity: AudioCutActivity, private val mode: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the four listed gives .mp3.
        activity.outputExtension = when (checkedId) {
            R.id.Format_aac -> ".aac"
            R.id.Format_flac -> ".flac"
            R.id.Format_m4a -> ".m4a"
            R.id.Format_wav -> ".wav"
            else -> ".mp3"
        }
    }
}

/**
 * Speed of the audio cut: the bar spans 0.5x to 2.0x; the player follows at once.
 */
class AudioCutSpeedListener(private val activity: AudioCutActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Linear over the bar: with max 100, progress 0 gives 0.5x, 50 gives 1.25x and 100 gives
        // 2.0x; the label rounds to one decimal, so 1.25x shows as 1.3x.
        activity.playbackSpeed = 0.5f + progress * 1.5f / seekBar.max
        activity.binding.tvVoiceStep.text = String.format(Locale.US, "%.1fx", activity.playbackSpeed)
        // The current PlaybackParams are read, changed and set back, so only the speed changes.
        activity.mediaPlayer?.let { it.playbackParams = it.playbackParams.setSpeed(activity.playbackSpeed) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/**
 * Volume of the audio cut: the bar spans 0 to 200%; the player follows at once.
 */
class AudioCutVolumeListener(private val activity: AudioCutActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // With max 100, progress 50 gives 1.0, shown as 100%, and 100 gives 2.0, shown as 200%.
        activity.volume = progress * 2f / seekBar.max
        activity.binding.tvVoiceVolume.text = "${(activity.volume * 100).toInt()}%"
        activity.mediaPlayer?.setVolume(activity.volume, activity.volume)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
