/*
 * A MediaScanHelper.ScanCallback whose onFinished does nothing, for callers that need no
 * completion step.
 */
package com.huawei.hms.videoeditor.ui.misc

class RenameFinishedCallback : MediaScanHelper.ScanCallback {
    override fun onFinished() {
    }

}
