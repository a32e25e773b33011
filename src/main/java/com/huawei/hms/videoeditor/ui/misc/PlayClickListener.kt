/*
 * Click handler for an audio list that keeps one MediaPlayer on the fragment: it clears the old
 * row's flag, marks the clicked row, and swaps in a fresh player that prepares and starts
 * synchronously.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.media.MediaPlayer
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorkAudioFragment

/**
 * Play button of an audio work: stops the row that was playing, then plays this one in the list;
 * the row goes back to not playing when the sound ends.
 */
class PlayClickListener(private val fragment: WorkAudioFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val last = fragment.playingPosition
        // -1 means no row is playing; the size check skips an index left stale after the list
        // shrank.
        if (last != -1 && last < fragment.audioList.size) {
            fragment.audioList[last].isPlay = false
            fragment.adapter.notifyItemChanged(last)
        }
        fragment.playingPosition = position
        val item = fragment.audioList[position]
        item.isPlay = true
        fragment.adapter.notifyItemChanged(position)
        fragment.currentPath = item.url
        // The old player is released before the new one replaces it, so only one sounds at a time.
        fragment.mediaPlayer?.release()
        val player = MediaPlayer()
        fragment.mediaPlayer = player
        player.setDataSource(item.url)
        player.setOnCompletionListener {
            // A player that finishes after another row was clicked leaves that newer row's state
            // alone, because its position no longer matches.
            if (fragment.playingPosition == position) {
                item.isPlay = false
                fragment.adapter.notifyItemChanged(position)
                fragment.playingPosition = -1
            }
        }
        player.prepare()
        player.start()
    }
}
