/*
 * Handles a tap on a child view in an audio list row by marking that row as stopped, redrawing it
 * and halting the activity's shared player.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorksAudioListActivity

class AudioItemChildClickHandler(
    private val activity: WorksAudioListActivity,
) : Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The flag is cleared before the row is redrawn so that the rebound row shows the stopped
        // state.
        activity.mediaList[position].isPlay = false
        activity.adapter!!.notifyItemChanged(position)
        activity.mediaPlayer?.stop()
    }
}
