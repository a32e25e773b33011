/*
 * Extends DisposableHandle with a cancellation hook that takes a cause and returns a Boolean, plus
 * a nullable parent.
 */
package com.huawei.hms.videoeditor.ui.misc

interface ChildJob : DisposableHandle {
    fun childCancelled(cause: Throwable): Boolean
    val parent: ParentJob?
}
