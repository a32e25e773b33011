/*
 * Handles a tap on an audio list row. It clears the play flag on the row that was playing, marks
 * the tapped row as playing, starts its url and redraws both rows. The activity's playingIndex
 * holds the state between taps, with -1 meaning no row plays.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.audio.AudioListActivity
import kotlin.jvm.internal.Lambda

class AudioItemClickAction(
    @JvmField val activity: AudioListActivity
) : Lambda<Unit>(3), Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Unit {
        val activity = this.activity
        if (activity.playingIndex != -1) {
            (adapter.items[activity.playingIndex] as _MediaInfo).setPlay(false)
            activity.adapter!!.notifyItemChanged(activity.playingIndex)
        }
        activity.playingIndex = position
        (adapter.items[activity.playingIndex] as _MediaInfo).setPlay(true)
        // Throws at once if the activity has no player manager, so playback is not started.
        activity.playerManager!!
        PlayerHolder.play((adapter.items[activity.playingIndex] as _MediaInfo).url)
        activity.adapter!!.notifyItemChanged(position)
        return Unit
    }
}
