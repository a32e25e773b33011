/*
 * A job list node whose invoke and handle both pass the nullable cause to the given handler.
 */
package com.huawei.hms.videoeditor.ui.misc

class InvokeOnCancel(private val handler: (Throwable?) -> Unit) : JobListNode() {
    override fun invoke(cause: Throwable?) {
        handle(cause)
    }

    override fun handle(cause: Throwable?) {
        handler.invoke(cause)
    }
}
