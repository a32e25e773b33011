/*
 * Adapts an InputStream into the Source interface, pairing it with an AsyncTimeout. Each read
 * pulls at most one segment's worth of bytes into the sink's segment, and closing closes the
 * wrapped stream.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements Source {
    public final AsyncTimeout timeout;
    public final InputStream stream;

    public StreamSource(AsyncTimeout asyncTimeout, InputStream inputStream) {
        this.timeout = asyncTimeout;
        this.stream = inputStream;
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final String toString() {
        return "source(" + this.stream + ")";
    }

    @Override
    public final AsyncTimeout timeout() {
        return this.timeout;
    }

    @Override
    public final long read(com.huawei.hms.network.embedded.d sink, long byteCount) throws IOException {
        String message;
        // Negative counts are rejected, and a count of zero returns 0 without touching the stream
        // or the timeout.
        if (byteCount < 0) {
            throw new IllegalArgumentException(StringBuilderUtils.concat("byteCount < 0: ", byteCount));
        } else if (byteCount == 0) {
            return 0;
        } else {
            try {
                // The timeout is checked before any blocking read, so an expired deadline throws
                // before data is read.
                this.timeout.checkTimeout();
                BufferSegment segment = sink.o(1);
                // The read is limited to the space left in the 8192-byte segment. For example,
                // with byteCount 100000 and a limit of 1000, at most 7192 bytes are read.
                int read = this.stream.read(segment.data, segment.limit, (int) Math.min(byteCount, 8192 - segment.limit));
                if (read == -1) {
                    // At end of stream, a segment that holds no data is popped and recycled so it
                    // does not stay empty in the sink. The method then returns -1.
                    if (segment.pos == segment.limit) {
                        sink.a = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    return -1;
                }
                // The segment limit and the sink's byte total both grow by the number of bytes
                // actually read.
                segment.limit += read;
                long count = (long) read;
                sink.b += count;
                return count;
            } catch (AssertionError e) {
                // Only an AssertionError that has a cause and a message containing "getsockname
                // failed" is turned into an IOException; any other AssertionError is rethrown
                // unchanged.
                if (e.getCause() == null || (message = e.getMessage()) == null || !message.contains("getsockname failed")) {
                    throw e;
                }
                throw new IOException(e);
            }
        }
    }
}
