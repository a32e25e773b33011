/*
 * Holds the failure that ended a computation and a handled flag seeded from the constructor.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * 持有异常完成的原因，并记录该异常是否已被处理。
 */
public open class CompletedExceptionally(
    @JvmField public val cause: Throwable,
    handled: Boolean
) {
    /**
     * Stored as a volatile Int because HANDLED_UPDATER, which finds it by the name string, only
     * works on volatile int fields; 1 means handled.
     */
    @Volatile
    private var _handled = if (handled) 1 else 0

    public val handled: Boolean get() = _handled != 0

    final override fun toString(): String = "${this::class.java.simpleName}[$cause]"

    public companion object {
        @JvmField
        val HANDLED_UPDATER: AtomicIntegerFieldUpdater<CompletedExceptionally> =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
