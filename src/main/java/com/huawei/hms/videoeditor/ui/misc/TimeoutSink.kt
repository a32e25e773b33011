/*
 * Wraps a sink so that each write, flush and close runs between timeout.enter and timeout.exit.
 * Writes are split into chunks, and each chunk gets its own timed call. When exit reports that the
 * deadline passed, the call throws the timeout exception, with any IOException as its cause.
 */
package com.huawei.hms.videoeditor.ui.misc

import okio.Timeout
import java.io.IOException

class TimeoutSink(timeout: SinkAsyncTimeout, sink: OutputSink) : Sink {
    private val sink: Sink
    private val timeout: AsyncTimeout
    init {
        this.timeout = timeout
        this.sink = sink
    }

    override fun write(source: Buffer, byteCount: Long) {
        var byteCount = byteCount
        // The count is checked against source.size before the segment walk below follows next
        // links.
        Util.checkOffsetAndCount(source.size, 0L, byteCount)
        while (byteCount > 0) {
            var toWrite: Long = 0
            var s = source.head!!
            // Whole segments are summed until at least 65536 bytes or the full count is reached.
            // With 8192-byte segments and byteCount 100000, the first chunk is 65536 and the
            // second is 34464.
            while (toWrite < 65536L) {
                toWrite += (s.limit - s.pos).toLong()
                if (toWrite >= byteCount) {
                    toWrite = byteCount
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            timeout.enter()
            try {
                try {
                    sink.write(source, toWrite)
                } catch (e: IOException) {
                    // exit returning true means the deadline passed, so the IOException is wrapped
                    // as a timeout.
                    throw if (timeout.exit()) timeout.timeoutException(e) else e
                }
            } catch (throwable: Throwable) {
                // Any other throwable also leaves the timeout before it is rethrown.
                timeout.exit()
                throw throwable
            }
            // Even a write that succeeded is reported as a timeout if the deadline passed during
            // it.
            if (timeout.exit()) {
                throw timeout.timeoutException(null)
            }
            byteCount -= toWrite
        }
    }

    override fun flush() {
        // flush and close use the same enter, exit and wrap pattern as each chunk of write.
        timeout.enter()
        try {
            try {
                sink.flush()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.timeoutException(e) else e
            }
        } catch (throwable: Throwable) {
            timeout.exit()
            throw throwable
        }
        if (timeout.exit()) {
            throw timeout.timeoutException(null)
        }
    }

    override fun close() {
        timeout.enter()
        try {
            try {
                sink.close()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.timeoutException(e) else e
            }
        } catch (throwable: Throwable) {
            timeout.exit()
            throw throwable
        }
        if (timeout.exit()) {
            throw timeout.timeoutException(null)
        }
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "AsyncTimeout.sink($sink)"
    }
}
