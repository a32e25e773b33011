/*
 * Once the media scan reports done, closes the loading dialog, opens the details screen on
 * outputPath and finishes the activity, in that order.
 */
package com.solvalin.videoextract.ui.video

import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper

/**
 * Runs once the cleared video is in the media store: opens it on the details screen, where it can
 * be shared.
 */
class ShareCallback(private val activity: VideoClearLogoActivity) : MediaScanHelper.ScanCallback {
    override fun onFinished() {
        activity.dismissLoading()
        VideoDetailsActivity.IntentLauncher.launch(activity, activity.outputPath)
        activity.finish()
    }
}
