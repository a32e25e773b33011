/*
 * Base continuation whose context is always Unit2.INSTANCE; construction fails with
 * IllegalArgumentException when a non-null completion has another context.
 */
package com.huawei.hms.videoeditor.ui.misc

abstract class RestrictedCoroutine(
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    override val context: CoroutineContext
        get() = Unit2.INSTANCE

    init {
        require(completion == null || completion.context === Unit2.INSTANCE) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

}
