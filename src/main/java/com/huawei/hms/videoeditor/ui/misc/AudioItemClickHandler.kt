/*
 * Item-click callback for the audio list that stops the current playback. It clears the play flag
 * on the item at playingIndex, redraws that row, resets the index to -1 and pauses the shared
 * player. The clicked adapter, view and position are not used.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.audio.AudioListActivity
import kotlin.jvm.internal.Lambda

class AudioItemClickHandler(val activity: AudioListActivity) :
    Lambda<Unit>(3),
    Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        val audioAdapter = activity.adapter!!
        // Requires playingIndex to point at an existing item. At -1 this lookup throws before
        // anything is paused.
        val item = audioAdapter.items[activity.playingIndex] as _MediaInfo
        item.setPlay(false)
        activity.adapter!!.notifyItemChanged(activity.playingIndex)
        activity.playingIndex = -1
        // Only checks that playerManager is non-null; the pause acts on PlayerHolder.mediaPlayer.
        activity.playerManager!!
        PlayerHolder.mediaPlayer!!.pause()
    }
}
