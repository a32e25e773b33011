/*
 * Represents a pending send that holds its value together with the suspended sender's
 * continuation. A receiver reads the value through pollResult and resumes the sender in two steps,
 * tryResumeSend followed by completeResumeSend. If the channel closes, the sender is resumed with
 * a failure instead.
 */
package com.huawei.hms.videoeditor.ui.misc

open class SendElement<E>(
    @JvmField val value: E,
    continuation: ResumableContinuationImpl<UnitValue>
) : SendBase() {
    @JvmField
    val continuation: ResumableContinuation<UnitValue> = continuation

    final override fun pollResult(): E = value
    final override fun resumeSendClosed(closed: ClosedToken<*>) {
        val cause = closed.closeCause
        // When the close cause is null, a plain ChannelClosedException becomes the failure.
        val failure = CoroutineUtils.createFailure(cause ?: ChannelClosedException())
        continuation.resumeWith(failure)
    }

    final override fun tryResumeSend(): MarkerSymbol? {
        // A null from tryResume is returned as null; otherwise the shared resume token is
        // returned.
        if (continuation.tryResume(UnitValue.INSTANCE) == null) return null
        return CoroutineSymbols.resumeToken
    }

    final override fun completeResumeSend() {
        continuation.completeResume()
    }

    final override fun toString(): String = "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}($value)"
}
