/*
 * Relays reverse-playback results to the activity through stateLiveData: 2 means progress and 3 an
 * ended run, with a cancel, fail or success message.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.asset.HVEVideoReverseCallback
import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity

class VideoReverseCallback(val activity: VideoDaoHwActivity) : HVEVideoReverseCallback {
    override fun onCancel() {
        activity.exportMessage = ("倒放取消!")
        activity.stateLiveData.postValue(3)
    }

    override fun onFail(errorCode: Int, errMsg: String) {
        activity.stateLiveData.postValue(3)
        activity.exportMessage = ("倒放失败!")

    }

    override fun onProgress(progress: Long, max: Long) {
        // Percentage from progress and max: 50 of 200 gives 25.
        activity.progressPercent = (progress * 1.0 / max * 100).toInt()
        // 状态LiveData通知获取进度
        activity.stateLiveData.postValue(2)
    }

    override fun onSuccess() {
        activity.stateLiveData.postValue(3)
        activity.exportMessage = ("倒放成功!")
    }
}
