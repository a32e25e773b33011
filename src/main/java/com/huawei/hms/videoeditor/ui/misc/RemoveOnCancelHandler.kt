/*
 * Calls o() on the held operation on every invocation, whatever the cause.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.internal.a

/**
 * 可取消队列处理程序，用于从队列中移除节点
 */
class RemoveOnCancelHandler(@JvmField val operation: a) : BaseExtractDialog() {
    override fun invoke(cause: Throwable?) {
        operation.o()
    }
    override fun toString(): String = "RemoveOnCancel[$operation]"
}
