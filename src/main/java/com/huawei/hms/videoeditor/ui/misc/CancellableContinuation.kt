package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Resume is two-step: a try call returns a ValueSupplier2 token, then completeResume finishes that
 * resume.
 */
interface CancellableContinuation<in T> : Continuation<T> {

    fun completeResume()

    /**
     * Tries to resume this continuation with the given [exception] and returns a resume token.
     */
    fun tryResumeWithException(exception: Throwable): ValueSupplier2

    /**
     * Registers a [handler] to be invoked on a cancellation of this continuation.
     */
    fun invokeOnCancellation(handler: (Throwable?) -> Unit)

    /**
     * Tries to resume this continuation with the given [value] and returns a resume token.
     */
    fun tryResume(value: T, onCancellation: ((cause: Throwable) -> Unit)?): ValueSupplier2

    fun CoroutineDispatcher.resumeUndispatched(value: Unit)

    /**
     * Unit-valued form of tryResume with no cancellation handler.
     */
    fun tryResumeUnit(value: Unit): ValueSupplier2
}
