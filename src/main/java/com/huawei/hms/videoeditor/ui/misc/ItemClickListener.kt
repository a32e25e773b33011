/*
 * Item-click handler for the audio works list, written as a Kotlin function type so it can be
 * passed where the adapter expects a lambda; it opens the player on the tapped work's url.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorkAudioFragment
import com.solvalin.videoextract.ui.audio.AudioPlayActivity

/** A tap on an audio work opens it in the player. */
class ItemClickListener(private val fragment: WorkAudioFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes fragment.audioList directly, so the adapter must show that list in the
        // same order.
        AudioPlayActivity.Launcher.start(fragment.requireActivity(), fragment.audioList[position].url)
    }
}
