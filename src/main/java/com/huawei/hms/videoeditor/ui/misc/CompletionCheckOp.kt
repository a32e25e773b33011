package com.huawei.hms.videoeditor.ui.misc

/**
 * Ties the queue operation to state, so it proceeds only while satisfied.
 */
class CompletionCheckOp(
  queue: SendElement,
  val state: CompletionState
) : kotlinx.coroutines.internal.a.a(queue) {
  override fun c(affected: kotlinx.coroutines.internal.a): Marker? {
    // null lets the operation go on, the marker aborts it
    if (state.isSatisfied()) return null
    return CoroutineUtils.conditionFalse
  }
}
