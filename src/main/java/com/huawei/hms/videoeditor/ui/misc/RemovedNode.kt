/*
 * Wraps a lock-free list node as a marker whose text form is Removed[node].
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
class RemovedNode(@JvmField val node: LockFreeLinkedListNode) {
    override fun toString(): String = "Removed[$node]"
}
