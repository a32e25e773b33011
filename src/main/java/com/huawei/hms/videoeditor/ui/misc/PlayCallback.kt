package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor

/** Play callback of an editor that only exports (the merge): there is no preview to update. */
class PlayCallback : HuaweiVideoEditor.PlayCallback {
    override fun onPlayProgress(time: Long) {}
    override fun onPlayStopped() {}
    override fun onPlayFinished() {}
    override fun onPlayFailed() {}
}
