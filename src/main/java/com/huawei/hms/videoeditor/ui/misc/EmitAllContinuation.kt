/*
 * Suspension state for emitAllImpl, whose fields keep the collector, the channel and the progress
 * label across suspensions.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.Continuation

@DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt",
    f = "Channels.kt",
    l = [51, 62],
    m = "emitAllImpl\$FlowKt__ChannelsKt"
)
class EmitAllContinuation<T>(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var flow: FlowCollector<T>? = null
    var channel: ReceiveChannel<T>? = null
    var closeChannel = false
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the top bit of label tells emitAllImpl it is resuming this continuation, so it
        // reads its state from here rather than from the null arguments.
        this.label = this.label or Int.MIN_VALUE
        return FlowChannels.emitAllImpl(null, null, false, this)
    }
}
