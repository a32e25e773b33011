/*
 * Implements the editor's playback callback with empty bodies, so progress, stop, finish and
 * failure events all pass without effect.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor

/**
 * Playback callback of an editor that is only exported, never played: nothing to show.
 */
class PlayCallback : HuaweiVideoEditor.PlayCallback {
    override fun onPlayProgress(time: Long) {}

    override fun onPlayStopped() {}

    override fun onPlayFinished() {}

    override fun onPlayFailed() {}
}
