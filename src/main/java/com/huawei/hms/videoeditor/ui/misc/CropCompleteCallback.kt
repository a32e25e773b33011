/*
 * Runs once the media scan after an export ends: it hides the loading indicator, bumps the crop
 * counter, opens the details screen for the video and closes the crop screen.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity
import com.solvalin.videoextract.ui.video.VideoDetailsActivity

class CropCompleteCallback(
    private val activity: VideoCutSizeHwActivity,
    private val videoPath: String
) : MediaScanHelper.ScanCallback {

    override fun onFinished() {
        activity.dismissLoading()

        // The count is kept under its own key, separate from
        // VIDEO_TAG_CUTSIZE.
        var nowtag= ConfigStore.getInt("VIDEO_TAG_CROP") ?: 0
        ConfigStore.putInt(nowtag+1, "VIDEO_TAG_CROP")
        VideoDetailsActivity.IntentLauncher.launch(activity,videoPath)
        activity.finish()
    }
}
