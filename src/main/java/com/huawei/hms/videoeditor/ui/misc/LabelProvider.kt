/*
 * Coroutine context element that derives a string label from a context and accepts any value.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.CoroutineContext

interface LabelProvider<S> : CoroutineContext.Element {
    fun label(item: CoroutineContext): String
    fun accept(value: Any?)
}
