/*
 * Declares a buffered byte source that can also be used as a ReadableByteChannel. Beyond Source,
 * it adds byte-count checks, skipping, fixed-size reads of bytes, shorts, ints and longs, string
 * and line reads, peeking ahead, an InputStream view, and a write that takes a source and a byte
 * count.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.embedded.d;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource2 extends Source, ReadableByteChannel {
    void require(long byteCount) throws IOException;

    boolean exhausted() throws IOException;

    void skip(long byteCount) throws IOException;

    long available() throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    void readFully(byte[] sink) throws IOException;

    String readString(long byteCount) throws IOException;

    String readLine() throws IOException;

    @Deprecated
    d buffer();

    BufferView peek(long byteCount) throws IOException;

    InputStream inputStream();

    void write(d source, long byteCount) throws IOException;
}
