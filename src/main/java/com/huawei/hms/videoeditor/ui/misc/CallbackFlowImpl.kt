package com.huawei.hms.videoeditor.ui.misc

class CallbackFlowImpl<T>(@JvmField val block: suspend ProducerScope<T>.() -> Unit) : BlockFlow<T>(
    block,
    Unit2,
    -2, 1
) {
    /**
     * Runs the block, then fails if the channel is still open. The block must end by closing it,
     * for example through awaitClose.
     */
    override suspend fun collectTo(collector: ProducerScope<T>) {
        block2(collector)
        if (!collector.isClosedForSend()) { // Channel was not properly closed
            // This would mean that user's callback does not throw exception
            // and completes normally. This violates "flow" contract.
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
            )
        }
    }
}
