/*
 * Lazily started coroutine: the block becomes an unintercepted continuation at construction, with
 * this object as both receiver and completion, and it runs only once onStart dispatches it.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

class CoroutineStarter(context: CoroutineContext, block: suspend CoroutineContextHolder.() -> Unit) :
    BaseStandaloneCoroutine(context, false) {
    @JvmField
    val ioPriorityDataClient: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        try {
            ioPriorityDataClient.intercepted().resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            // A failure while starting completes this coroutine with the error before rethrowing
            // it to the caller of onStart.
            resumeWith(kotlin.Result.failure<Unit>(e))
            throw e
        }
    }
}
