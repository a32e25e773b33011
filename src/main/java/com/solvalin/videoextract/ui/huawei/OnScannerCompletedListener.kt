/*
 * Callback contract reporting whether an exported video reached the media library.
 */
package com.solvalin.videoextract.ui.huawei

import android.net.Uri

/** Told whether an exported video reached the media library: its path and uri, or a message. */
interface OnScannerCompletedListener {
    fun onExportSuccess(p0: String, p1: Uri)
    fun onExportFailed(p0: String)
}
