/*
 * Saves the resumed value and a state label for a suspended downloadFilesWithProgress call, then
 * re-enters it with itself as continuation.
 */
package com.huawei.hms.videoeditor.ui.misc

/**
 * Suspension state of [DownloadUtils.downloadFilesWithProgress].
 */
@DebugMetadata(
    c = "com.solvalin.videoextract.tools.DownloadUtilKt",
    f = "DownloadUtilKt.kt",
    l = [44, 101],
    m = "downloadFilesWithProgress"
)
class DownloadFilesContinuation(
    val downloader: DownloadUtils,
    completion: Continuation<Any>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        // Sets the sign bit and keeps the low bits: label 1 becomes Integer.MIN_VALUE + 1.
        this.label = this.label or Integer.MIN_VALUE
        return downloader.downloadFilesWithProgress(null, null, this, null)
    }
}
