/*
 * Combines a scope's coroutine context with an added context, and adds Dispatchers.Default when
 * the result has no ContinuationInterceptor. Parent elements are folded in order. A
 * CopyableElement whose key also appears in the added context is replaced by x(), and that key is
 * removed from the added side. Whatever remains of the added context is appended last, so its
 * elements win.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun mergeContexts(context: CoroutineContext, addedContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
	val hasElements = context.fold(false, ContextFold)
	val hasInterceptor = addedContext.fold(false, ContextFold)
	// When both ContextFold folds return false, a plain plus is enough and no per-element handling
	// is needed.
	if (!hasElements && !hasInterceptor)
		return context + addedContext
	var foundInterceptor = addedContext
	val mergedCtx = context.fold<CoroutineContext>(EmptyContext) { it, next ->
		if (next !is CopyableElement) {
			it + next
		} else {
			val prev = foundInterceptor[next.key]
			if (prev == null) {
				// With no matching key in the added context, s() is applied only when building a
				// new coroutine's context.
				it + (if (isNewCoroutine) next.s() else next)
			} else {
				foundInterceptor = foundInterceptor.minusKey(next.key)
				it + next.x()
			}
		}
	}
	if (hasInterceptor) {
		foundInterceptor = foundInterceptor.fold(EmptyContext, ContextCopier)
	}
	return mergedCtx + foundInterceptor
}

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
	val combined = mergeContexts(coroutineContext, context, true)
	// The identity check skips adding the dispatcher when the result already is
	// Dispatchers.Default itself.
	return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
		combined + Dispatchers.Default else combined
}

// Walks up the caller frames to the nearest undispatched coroutine and stores the context and value in it.
fun Continuation<*>.updateThreadContext(context: CoroutineContext, value: Any?): UndispatchedContinuation<*>? {
	if (this !is StackFrame)
		return null

	if (context[UndispatchedFlag] == null)
		return null

	var next: StackFrame? = this
	var continuation: UndispatchedContinuation<*>? = null
	while (true)
		if (next is ContinuationMarker) {
			break
		} else {
			val result = next?.callerFrame
			if (result != null) {
				if (result is UndispatchedContinuation<*>) {
					continuation = result
					break
				}
				next = result
			} else {
				break
			}
		}
	if (continuation != null)
		continuation.savedState.set(KeyValuePair(context, value))
	return continuation
}
