package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Job

/**
 * Task that resumes its delegate continuation with the state it takes.
 */
abstract class ResumableTask<T>(
    resumeMode: Int
) : DelayedTask() {
    /**
     * Only modes 1 and 2 check the job for cancellation.
     */
    @JvmField
    var resumeMode = resumeMode

    abstract fun takeState(): Any?

    open fun onCancelled(state: Any?, cause: CancellationException) {}

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Any state that is not CompletedExceptionally counts as a success.
     */
    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    abstract fun getDelegate(): Continuation<T>

    /**
     * Reports an exception thrown while running the task, together with one thrown while finishing it,
     * to the exception handler of the delegate's context.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // The finish failure is attached as suppressed, so neither exception is lost.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
        handleCoroutineException(getDelegate().context, reason)
    }

    /**
     * Inactive job gives cancellation, otherwise a stored exception, otherwise success. A stored
     * exception skips the job check.
     */
    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegateContinuation = getDelegate() as DispatchedContinuation<T>
            val continuation = delegateContinuation.continuation
            // Runs the resume inside the continuation's context elements, which are restored
            // afterward.
            withContinuationContext(continuation, delegateContinuation.countOrElement) {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                // Only the cancellable resume modes (1 and 2) look at the job.
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    // onCancelled receives the state before the continuation is resumed with the
                    // cancellation.
                    onCancelled(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // finish always runs, even if resuming threw. Its failure is captured and reported
            // along with the other exception.
            val result = runCatching { taskContext.finish() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
