package com.huawei.hms.videoeditor.ui.misc

/**
 * Immutable record of a resume result with optional cancellation handling. Every field except
 * result defaults to null.
 */
public data class CompletedContinuation(
    @JvmField
    val result: Any?,
    @JvmField
    val cancelHandler: CancelHandler? = null,
    @JvmField
    val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField
    val idempotentResume: Any? = null,
    @JvmField
    val cancelCause: Throwable? = null
)
