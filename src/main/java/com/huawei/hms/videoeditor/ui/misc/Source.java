/*
 * Closeable byte source: read takes a d sink and a byte count and may throw IOException, and
 * timeout() returns a Timeout.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(com.huawei.hms.network.embedded.d sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
