/*
 * Scan-finished callback for the effect panel, holding the activity and the exported path.
 */
package com.solvalin.videoextract.ui.huawei

import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper

/**
 * Runs once the video with effects is in the media library: closes the loading dialog, opens the
 * result and closes the effect panel.
 */
class ExportScanListener(
    private val activity: EffectPanelActivity,
    private val path: String
) : MediaScanHelper.ScanCallback {
    override fun onFinished() {
        activity.dismissLoading()
        // The result screen receives the exported path; the screen finishes only after starting
        // it.
        VideoResultActivity.startActivity(activity, path, false)
        activity.finish()
    }
}
