/*
 * ScanCallback whose onFinished does nothing, for callers that need no completion notice.
 */
package com.huawei.hms.videoeditor.ui.misc

class NoOpScanCallback : MediaScanHelper.ScanCallback {
    override fun onFinished() {
    }
}
