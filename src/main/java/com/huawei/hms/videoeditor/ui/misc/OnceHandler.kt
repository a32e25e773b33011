/*
 * Wraps a throwable handler so it runs at most once. The atomic compare-and-set of _invoked from 0
 * to 1 lets only the first handle or invoke call through, even across threads.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.jvm.Volatile

class OnceHandler(
    val handler: (Throwable?) -> Unit,
) : HandlerBase() {
    @Volatile
    private var _invoked = 0

    override fun handle(e: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler(e)
        }
    }

    override fun invoke(p1: Any?) = handle(p1 as Throwable?)

    companion object {
        val invokedUpdater: AtomicIntegerFieldUpdater<OnceHandler> =
            AtomicIntegerFieldUpdater.newUpdater(OnceHandler::class.java, "_invoked")
    }
}
