package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.internal.a

/**
 * List operation that goes ahead only while the node's state is still the expected one.
 */
class ConditionalRemoveOp(
    newNode: a,
    @JvmField val node: ListNode,
    @JvmField val expected: Any?
) : a.a(newNode) {
    /**
     * Identity check: the operation goes ahead (null) only while the node still holds exactly the
     * expected object.
     */
    override fun c(affected: a): ValueSupplier2? = if (node.currentState() === expected) null else AppLogger.conditionFalse
}
