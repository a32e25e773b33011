/*
 * Scan-finished callback for the reverse screen, holding the activity and the saved path.
 */
package com.solvalin.videoextract.ui.huawei

import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.video.VideoPlayActivity

/**
 * Runs once the reversed video is in the media library: closes the loading dialog, plays the saved
 * file, asks the video list to refresh and closes the reverse screen.
 */
class DaoExportDoneCallback(
    private val activity: VideoDaoHwActivity,
    private val path: String
) : MediaScanHelper.ScanCallback {
    override fun onFinished() {
        // Loading closes before the player opens, and the screen finishes last, after the player
        // is started and the refresh is posted.
        activity.dismissLoading()
        VideoPlayActivity.Launcher.start(activity, path)
        // Sticky LiveData keeps the value, so a list that starts observing later still refreshes.
        // postValue can be called from any thread.
        LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST")
        activity.finish()
    }
}
