/*
 * Implements a deferred result on top of CoroutineBase. await returns the finished value at once
 * or rethrows its exceptional cause; otherwise it suspends on a continuation that a completion
 * handler resumes. getCompleted reads the same state without suspending and fails while the job is
 * still running.
 */
package com.huawei.hms.videoeditor.ui.misc

open class DeferredImpl<T>(
  parentContext: Item,
  active: Boolean
) : CoroutineBase<T>(parentContext, active), Deferred<T> {

  final override fun await(frame: CoroutineFrame): Any? {
    while (true) { // :loop
      val state = this.currentState()
      if (state !is NotCompleted) { // is completed
        if (state is CompletedExceptionally) { // completed exceptionally
          throw state.cause
        }
        return JobStates.unbox(state) // result
      }
      // A result of zero or more leaves the loop to suspend; a negative result re-reads the state
      // and tries again.
      if (this.tryStart(state) >= 0) break
    }
    // not completed yet: suspend until completion
    val cont = JobImpl.AwaitContinuation<T>(CoroutineUtils.intercepted(frame), this)
    cont.initCancellability()
    val handle = this.addCompletionHandler(ResumeAwaitHandler(cont))
    cont.invokeOnCancellation(DisposeOnCancel(handle))
    return cont.getResult()
  }

  @Suppress("UNCHECKED_CAST")
  final override fun getCompleted(): T {
    val state = this.currentState()
    when {
      state is NotCompleted ->
        error("This job has not completed yet")
      state is CompletedExceptionally -> // completed exceptionally
        throw state.cause
      else -> { // completed normally
        return JobStates.unbox(state) as T
      }
    }
  }
}
