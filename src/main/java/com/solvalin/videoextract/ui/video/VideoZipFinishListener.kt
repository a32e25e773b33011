/*
 * Once the scan is done, hides the loading dialog, raises the VIDEO_TAG_ZIP count by one, opens
 * the details screen for path and closes the activity.
 */
package com.solvalin.videoextract.ui.video

import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper

/**
 * Runs once the compressed video is in the media store: counts one more use of the tool and opens
 * the result on the details screen.
 */
class VideoZipFinishListener(private val activity: VideoZipActivity, private val path: String) :
    MediaScanHelper.ScanCallback {
    override fun onFinished() {
        activity.dismissLoading()
        // putInt takes the value first and the key second; an unset count reads as 0 and becomes
        // 1.
        ConfigStore.putInt(CounterUtils.getCount("VIDEO_TAG_ZIP") + 1, "VIDEO_TAG_ZIP")
        VideoDetailsActivity.IntentLauncher.launch(activity, path)
        activity.finish()
    }
}
