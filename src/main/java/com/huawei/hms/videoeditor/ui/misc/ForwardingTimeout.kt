/*
 * Each override returns the delegate's own result, so chained calls such as
 * timeout(...).deadlineNanoTime(...) act on the delegate, and the overridden methods leave this
 * wrapper's inherited timeout fields untouched.
 */
package com.huawei.hms.videoeditor.ui.misc

import okio.Timeout
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A timeout which forwards all calls to another.
 */
class ForwardingTimeout(@JvmField var delegate: Timeout) :
        Timeout() {

    /**
     * delegate is mutable: reassigning it redirects all later calls, and the old delegate keeps
     * whatever was set on it.
     */
    override fun clearDeadline(): Timeout = delegate.clearDeadline()

    override fun hasDeadline(): Boolean = delegate.hasDeadline()

    override fun timeout(j: Long, timeUnit: TimeUnit): Timeout = delegate.timeout(j, timeUnit)

    override fun timeoutNanos(): Long = delegate.timeoutNanos()

    override fun clearTimeout(): Timeout = delegate.clearTimeout()

    override fun deadlineNanoTime(i: Long): Timeout = delegate.deadlineNanoTime(i)

    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()

    @Throws(IOException::class)
    override fun throwIfReached() = delegate.throwIfReached()
}
