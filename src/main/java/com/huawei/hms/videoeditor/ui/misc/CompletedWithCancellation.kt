/*
 * Pairs a completed result with the handler to run on cancellation.
 */
package com.huawei.hms.videoeditor.ui.misc

data class CompletedWithCancellation(
    /** Completed result. */
    @JvmField public val result: Any?,
    /**
     * Cancellation handler.
     */
    @JvmField public val onCancellation: (cause: Throwable) -> Unit
)
