/*
 * Channel-based flow that keeps the producer block it was built with and shows it in its text
 * form, passing context, capacity and overflow straight to ChannelFlow.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class BlockFlow<T>(
    val block: BinaryFunction<ProducerScope<in T>, Continuation<in Unit>, Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: Int
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    final override fun toString(): String = "block[$block] -> ${super.toString()}"
}
