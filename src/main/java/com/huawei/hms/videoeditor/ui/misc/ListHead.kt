/*
 * A sentinel head node for a lock-free linked list. It always reports that it is not removed, and
 * it throws if anyone tries to remove it.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
open class ListHead : LockFreeLinkedListNode() {
    final override val isRemoved: Boolean get() = false

    final override fun remove(): Boolean = throw IllegalStateException("head cannot be removed")
}
