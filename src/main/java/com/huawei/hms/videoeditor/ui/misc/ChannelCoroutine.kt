/*
 * Producer coroutine backed by a channel: completion closes it without a cause, cancellation
 * closes it with the cause, and handleCoroutineException gets a cause close did not take and
 * nobody handled.
 */
package com.huawei.hms.videoeditor.ui.misc

class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : DelegatingChannel<E>(parentContext, channel), ProducerScope<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun onCompleted(value: Unit) {
        _channel.close(null)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        val processed = _channel.close(cause)
        if (!processed && !handled) handleCoroutineException(context, cause)
    }
}
