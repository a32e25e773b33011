/*
 * Defines a context made of keyed elements that can be looked up, folded, merged and reduced by
 * key. A single element acts as a one-entry context. Merging with `plus` walks the right-hand
 * context with `fold`, so its elements replace any left-hand element that has the same key. Any
 * `ContinuationInterceptor` element is then pulled out and re-wrapped at the outermost level.
 */
package com.huawei.hms.videoeditor.ui.misc

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: Function2<R, Element, R>): R

    operator fun plus(context: CoroutineContext): CoroutineContext =
        plus2(this, context)

    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        /**
         * See [CoroutineContext.get].
         */
        override operator fun <E : Element> get(key: Key<E>): E? =
            ElementHelpers.getElement(this, key)

        override fun minusKey(key: Key<*>): CoroutineContext = ElementHelpers.removeKey(this, key)
    }

    object ElementHelpers {
        /**
         * A lone element answers only for its own key; any other key yields null.
         */
        fun <E : Element> getElement(element: Element, key: Key<E>): E? {
            @Suppress("UNCHECKED_CAST")
            return if (element.key == key) element as E else null
        }

        fun removeKey(element: Element, key: Key<*>): CoroutineContext {
            return if (element.key == key) EmptyContext else element
        }

    }

    companion object Companion {
        /**
         * For example, base A plus a B with a different key gives CombinedContext(B, A), and a B
         * with the same key as A gives just B.
         */
        fun plus2(base: CoroutineContext, context: CoroutineContext): CoroutineContext =
            if (context === EmptyContext) base else context.fold(
                base,
            ) { acc, element ->
                val removed = acc.minusKey(element.key)
                // When the accumulator is emptied by removing the duplicate key, the new element
                // alone is the result, with no wrapper.
                if (removed === EmptyContext) element else {
                    // `ContinuationInterceptor` serves here as a key, and the matching element is
                    // re-wrapped as the first argument of the outermost CombinedContext after each
                    // merge step.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(element, removed) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyContext) CombinedContext(interceptor, element) else
                            CombinedContext(interceptor, CombinedContext(element, left))
                    }
                }
            }
    }
}
