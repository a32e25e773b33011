/*
 * Shows a bottom sheet with one seek bar for the video volume and one for the background volume,
 * and holds the two values that the bars edit. The constructor builds and shows the dialog, wires
 * the close and confirm buttons, and seeds the fields and bars from the given volumes. It attaches
 * the seek listeners last. Those listeners write back into videoVolume and bgVolume, and the
 * confirm listener reads both when it hands the result to the caller's listener, while close hands
 * over nothing.
 */
package com.huawei.hms.videoeditor.ui.p

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView

import com.solvalin.videoextract.ui.video.VideoAddAudioActivity
import com.xiaoyin.nowatermk.R

/**
 * Bottom sheet for the video and background volumes; both values are fractions that the seek bars
 * show as whole percentages.
 */
class VolumeDialog(
    activity: VideoAddAudioActivity,
    videoVolume: Float,
    bgVolume: Float,
    listener: AddAudioVolumeListener
) {
    var videoVolume: Float = 1f
    var bgVolume: Float = 1f
    val dialog: Dialog

    init {
        val view = activity.layoutInflater.inflate(
            R.layout.dialog_voice,
            null
        )

        this.dialog = Dialog(activity, R.style.dialog_bottom_full)
        // The window is set up only after show(), so gravity, animation, content and layout are
        // applied to a dialog that is already displayed.
        this.dialog.show()
        val window = dialog.window

        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.BottomDialog_Animation)
        window.setContentView(view)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Both buttons call the listener and then dismiss the dialog; confirm reads the fields at
        // click time, so it gets whatever the bars last set.
        window.findViewById<View>(R.id.iv_close).setOnClickListener(VolumeDialogCloseListener(5, this, listener))
        window.findViewById<View>(R.id.iv_confirm).setOnClickListener(VolumeDialogConfirmListener(3, listener, this))

        // The fields start as the values passed in, not the defaults of 1, until the seek bar
        // listeners run.
        this.videoVolume = videoVolume
        this.bgVolume = bgVolume

        val videoSeek = window.findViewById<SeekBar>(R.id.videoSeek)
        val bgVoiceSeek = window.findViewById<SeekBar>(R.id.bgVoiceSeek)

        val videoSeekText = window.findViewById<TextView>(R.id.videoSeekText)
        val bgVoiceText = window.findViewById<TextView>(R.id.bgVoiceText)

        // Truncates rather than rounds: 0.5 gives 50, and 0.555 gives 55.
        videoSeek.progress = (videoVolume * 100).toInt()
        bgVoiceSeek.progress = (bgVolume * 100).toInt()

        // The label shows the raw float, such as "0.5", not the percentage on the bar.
        videoSeekText.text = "视频音量：$videoVolume"
        bgVoiceText.text = "背景音量：$bgVolume"

        // The listeners are attached after the progress is set, so the initial progress does not
        // reach them, and the fields keep the exact values passed in: 0.555 stays 0.555 until the
        // bar moves.
        videoSeek.setOnSeekBarChangeListener(VideoVolumeSeekListener(videoSeekText, this))
        bgVoiceSeek.setOnSeekBarChangeListener(MusicVolumeSeekListener(bgVoiceText, this))
    }

    interface VolumeListener {
        fun onConfirm(videoVolume: Float, bgVolume: Float)
        fun onClose()
    }
}
