package com.huawei.hms.videoeditor.ui.misc

import android.graphics.drawable.Drawable
import android.media.MediaPlayer

import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.audio.AudioCutActivity
import com.solvalin.videoextract.ui.audio.AudioListActivity
import com.solvalin.videoextract.ui.audio.AudioPlayActivity
import com.xiaoyin.nowatermk.R

/// Shared `MediaPlayer.OnCompletionListener`; [kind] selects what happens
/// to [target] when playback completes.
class CompletionDispatcher(
    /// 0 = forward to the listener held in [target], if any
    /// 1 = AudioCutActivity (rewind to the cut start, pause, show R.mipmap.ic_play)
    /// 2 = AudioListActivity (clear the playing flag of the current item)
    /// else = AudioPlayActivity (reset play button, rewind, pause the animation)
    @JvmField val kind: Int,
    /// the wrapped listener or the Activity to update
    @JvmField val target: Any?,
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        // Any kind other than 0, 1 or 2 is treated as AudioPlayActivity, so the target must match
        // or the cast throws.
        when (kind) {
            // ---- forward to the wrapped listener -----
            0 -> {
                // The cast allows null, so a missing wrapped listener makes completion do nothing;
                // it receives null, not mp.
                val listener = target as MediaPlayer.OnCompletionListener?
                listener?.onCompletion(null)
            }
            // ---- AudioCutActivity : ImageView R.mipmap.ic_play -----
            1 -> {
                val activity = target as AudioCutActivity
                val bindAudioLocal = activity.binding

                // Rewinding to startTime makes the next play resume at the cut start, not the file
                // start.
                activity.mediaPlayer!!.seekTo(activity.startTime.toInt())
                activity.mediaPlayer!!.pause()
                bindAudioLocal.imPlay.setImageResource(R.mipmap.ic_play)
            }
            // ---- AudioListActivity : mark the playing item as stopped -----
            2 -> {
                val activity = target as AudioListActivity
                // A playingIndex of -1 means nothing is playing, so the reset is skipped.
                if (activity.playingIndex > -1) {
                    val adapter = activity.adapter!!
                    (adapter.items[activity.playingIndex] as _MediaInfo).isPlay = false
                    activity.adapter!!.notifyItemChanged(activity.playingIndex)
                    // Clearing to -1 keeps a second completion from touching the same item again.
                    activity.playingIndex = -1
                }
            }
            // ---- AudioPlayActivity : play button, player and animation -----
            else -> {
                val activity = target as AudioPlayActivity
                // The drawable needs bounds from its minimum size before it is set on the button.
                val d: Drawable = activity.resources.getDrawable(R.mipmap.ic_play_white)
                val bindPlayLocal = activity.binding

                d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
                bindPlayLocal.imPlay.setImageDrawable(d)

                val lottieView = bindPlayLocal.lottieAnimationView

                // Pausing before seekTo(0) leaves the player stopped at the start, matching the
                // paused animation.
                activity.mediaPlayer!!.pause()
                activity.mediaPlayer!!.seekTo(0)
                lottieView.pauseAnimation()
            }
        }
    }
}
