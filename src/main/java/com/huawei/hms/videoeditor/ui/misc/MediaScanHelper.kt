/*
 * Asks the system media scanner to index one file and reports back when it is done. Construction
 * connects, the connected callback submits the file's absolute path, and completion disconnects
 * before notifying the ScanCallback.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.media.MediaScannerConnection
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import java.io.File

class MediaScanHelper(
    activity: FragmentActivity,
    filePath: String,
    val listener: ScanCallback
) : MediaScannerConnection.MediaScannerConnectionClient {
    
    val targetFile = File(filePath)
    /**
     * Passing this as the client routes the connection's callbacks to this object. The field must
     * be initialized before init calls connect.
     */
    val scanner = MediaScannerConnection(activity, this)

    init {
        scanner.connect()
    }

    override fun onMediaScannerConnected() {
        scanner.scanFile(targetFile.absolutePath, null)
    }

    /**
     * The uri is not used, and it may be null when the scan fails. The listener is notified either
     * way.
     */
    override fun onScanCompleted(path: String, uri: Uri?) {
        scanner.disconnect()
        listener.onFinished()
    }

    fun interface ScanCallback {
        fun onFinished()
    }
}
