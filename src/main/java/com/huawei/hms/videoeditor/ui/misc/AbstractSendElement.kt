/*
 * Abstract lock-free list node that is also an ElementChannel, whose receive always returns
 * LogUtils.SUCCESS_SYMBOL; subclasses must implement completeResumeSend.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
abstract class AbstractSendElement<E> : LockFreeLinkedListNode(), ElementChannel<E> {
    final override fun receive(): Any? = LogUtils.SUCCESS_SYMBOL

    abstract fun completeResumeSend(closed: ClosedSendChannel<*>): Unit

    open fun createUndeliveredHandler(element: E): Function1<Throwable, Unit>? = null
}
