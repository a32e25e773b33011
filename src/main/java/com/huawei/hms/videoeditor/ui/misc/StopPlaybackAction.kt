/*
 * Item-click handler that stops audio playback. It clears the playing index, marks the clicked row
 * as not playing, refreshes only that row and stops the fragment's media player if there is one.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorkAudioFragment

class StopPlaybackAction(private val fragment: WorkAudioFragment)
  : Function3<BaseQuickAdapter<*, *>,View, Int,Unit> {

    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        fragment.playingPosition = -1
        fragment.audioList[position].isPlay = false
        fragment.adapter.notifyItemChanged(position)

        fragment.mediaPlayer?.stop()
    }
}
