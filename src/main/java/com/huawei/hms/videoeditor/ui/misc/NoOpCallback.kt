/*
 * A scan callback whose completion handler deliberately does nothing.
 */
package com.huawei.hms.videoeditor.ui.misc

class NoOpCallback : MediaScanHelper.ScanCallback {
    override fun onFinished() = Unit
}
