/*
 * Exposes a supplied CoroutineContext as a CoroutineScope, and toString prints that context.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CoroutineScopeImpl(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
