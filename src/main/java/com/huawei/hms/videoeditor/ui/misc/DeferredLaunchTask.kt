/*
 * A SendElement that, once its base check passes in canRun, invokes the stored callback with its
 * value. Any non-null result of that guarded call is passed to Closeables.handleException with the
 * continuation's context.
 */
package com.huawei.hms.videoeditor.ui.misc

class DeferredLaunchTask<E>(
    element: Any?,
    nextElement: SendContinuation,
    val callback: Function1<E, Unit>
) : SendElement<E>(element, nextElement) {

    override fun canRun(): Boolean {
        // Returns false without launching when the base check fails, so the callback runs only
        // after super.canRun() succeeds.
        if (!super.canRun()) return false
        launch()
        return true
    }

    override fun launch() {
        val coContext = continuation.context
        val lockObj = value
        val newTask = PlatformFunctionsKt.callCatchingException(callback, lockObj, null)
        // A null result skips the handler entirely.
        if (newTask != null) {
            Closeables.handleException(coContext, newTask)
        }
    }
}
