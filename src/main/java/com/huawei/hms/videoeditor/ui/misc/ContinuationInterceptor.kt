/*
 * Declares a coroutine context element that wraps continuations and later releases them; Key finds
 * the element in a context.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface ContinuationInterceptor : CoroutineContext.Element {

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    object Key : CoroutineContext.Key<ContinuationInterceptor>

    companion object  {
        const val DEFAULT_MODE = 0
    }
}
