/*
 * Adapts an Inflater to the Source interface. Each read passes the head segment of the wrapped
 * buffered source to the inflater as input and inflates straight into the sink's writable tail
 * segment. It then skips exactly the compressed bytes the inflater used. A read returns the number
 * of bytes inflated, or -1 once the inflater finishes or needs a dictionary. close ends the
 * inflater and closes the source.
 */
package com.huawei.hms.videoeditor.ui.misc

import okio.Timeout
import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class InflaterSource(source: RealBufferedSource, private val inflater: Inflater) : Source {
    private val source: BufferedSource = source
    private var closed = false
    private var pendingInputBytes = 0

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        // A negative byteCount skips the loop and reaches the IllegalArgumentException at the end.
        while (byteCount >= 0L) {
            check(!closed) { "closed" }
            var bytesInflated: Long
            if (byteCount != 0L) {
                try {
                    val tail = sink.writableSegment(1)
                    // The request is capped by the free room in the tail segment. With tail.limit
                    // 8000 and byteCount 500, toRead is min(500, 192) = 192.
                    val toRead = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
                    // New input is supplied only when the inflater has used up its last input, and
                    // only from the source's head segment.
                    if (inflater.needsInput() && !this.source.exhausted()) {
                        val s = source.buffer.head!!
                        pendingInputBytes = s.limit - s.pos
                        inflater.setInput(s.data, s.pos, pendingInputBytes)
                    }
                    val inflated = inflater.inflate(tail.data, tail.limit, toRead)
                    if (pendingInputBytes != 0) {
                        // If 100 bytes were given and 30 remain unread, 70 are skipped from the
                        // source and 30 stay pending for the next pass.
                        val consumed = pendingInputBytes - inflater.remaining
                        pendingInputBytes -= consumed
                        source.skip(consumed.toLong())
                    }
                    if (inflated > 0) {
                        tail.limit += inflated
                        bytesInflated = inflated.toLong()
                        sink.size += bytesInflated
                    } else {
                        // An empty tail taken only for this read is unlinked and returned to the
                        // pool, so no empty segment is left in the sink.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop()
                            SegmentPool.recycle(tail)
                        }
                        bytesInflated = 0L
                    }
                } catch (e: DataFormatException) {
                    throw IOException(e)
                }
            } else {
                bytesInflated = 0L
            }
            if (bytesInflated > 0L) {
                return bytesInflated
            }
            if (inflater.finished() || inflater.needsDictionary()) {
                return -1L
            }
            // The inflater still wants input but the source has none, so the compressed stream is
            // cut short.
            if (source.exhausted()) {
                throw EOFException("source exhausted prematurely")
            }
        }
        throw IllegalArgumentException("byteCount < 0: $byteCount")
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        // The closed flag makes a second close do nothing.
        if (!closed) {
            inflater.end()
            closed = true
            source.close()
        }
    }
}
