/*
 * Completion handler that ignores the cause and calls the mutex's a with owner, which is always
 * null.
 */
package com.huawei.hms.videoeditor.ui.misc

class MutexUnlockHandler(
    val mutex: kotlinx.coroutines.sync.a
) : UnaryConsumer<Throwable?> {
    val owner: Any? = null

    override fun invoke(cause: Throwable?) {
        mutex.a(owner)
    }
}
