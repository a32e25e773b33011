/*
 * A coroutine-backed channel that forwards send, receive, close and isClosed to a wrapped channel.
 * Cancelling it cancels the wrapped channel first and then this coroutine, so both are stopped
 * together.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

open class DelegatingChannel<E>(
    parent: CoroutineContext,
    channel: BaseChannel<E>
) : CoroutineBase<Unit>(parent, true), Channel<E> {
    val delegate: Channel<E> = channel

    final override fun cancel(cause: CancellationException?) {
        val state: Any? = currentState()
        // Cancel does nothing once the coroutine has already failed or is finishing and
        // completing.
        if (state is CompletedExceptionally || state is CoroutineJob.Finishing && (state as CoroutineJob.Finishing).isCompleting()) {
            return
        }
        // When no cause is given, a JobCancelledException is built with this coroutine's
        // cancellation message.
        cancelInternal(cause ?: JobCancelledException(cancellationMessage(), null, this))
    }

    final override suspend fun send(element: E) {
        return delegate.send(element)
    }

    final override suspend fun receiveResult(): Result<E> {
        val result = delegate.receiveResult()
        return result
    }

    final override fun close(cause: Throwable?): Boolean {
        return delegate.close(cause)
    }

    final override fun isClosed(): Boolean {
        return delegate.isClosed()
    }

    final override fun cancelInternal(cause: CancellationException?) {
        // The delegate is cancelled before this coroutine's own cancelImpl runs.
        delegate.cancel(cause)
        cancelImpl(cause)
    }
}
