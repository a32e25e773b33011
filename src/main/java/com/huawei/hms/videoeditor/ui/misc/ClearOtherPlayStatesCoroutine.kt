/*
 * Marks every entry in the activity's mediaList as not playing, except the one at
 * selectedPosition.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.WorksAudioListActivity

class ClearOtherPlayStatesCoroutine(@JvmField val activity: WorksAudioListActivity, @JvmField val selectedPosition: Int) {
    fun clearOtherPlayStates() {

        for (i in 0 until activity.mediaList.size) {
            // If selectedPosition is outside the list's range, every entry is cleared.
            if (i != selectedPosition) {
                // 取消其他音频的播放状态
                activity.mediaList[i].isPlay = false
            }
        }

    }
}
