/*
 * Wraps a coroutine context together with an exception; fold, get and minusKey are all forwarded
 * to the wrapped context, so lookups never see the exception.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.CoroutineContext

class ContextWithException(@JvmField val context: CoroutineContext, @JvmField val exception: Throwable) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return context.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return context[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return context.minusKey(key)
    }

    /**
     * Returns the wrapped context's sum, so the result drops this wrapper and its exception.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return this.context.plus(context)
    }
}
