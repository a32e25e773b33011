/*
 * A coroutine context element that is its own key, so looking up EmptyContext returns this object.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.CoroutineContext

object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    override val key: CoroutineContext.Key<*> get() = this
}
