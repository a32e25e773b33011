/*
 * Anything that exposes a coroutine context for starting coroutines against it.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.CoroutineContext

interface CoroutineScope {
    public val coroutineContext: CoroutineContext
}
