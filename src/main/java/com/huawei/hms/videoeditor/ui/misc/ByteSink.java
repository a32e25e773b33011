/*
 * Declares a byte-writing sink that is both a Sink and a WritableByteChannel. Each write method
 * returns the sink itself, so calls can be chained, and flush is redeclared so it may throw
 * IOException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {
    com.huawei.hms.network.embedded.d getBuffer();

    ByteSink writeUtf(String string) throws IOException;

    @Override
    void flush() throws IOException;

    ByteSink writeNewLine() throws IOException;

    ByteSink writeLong(long value) throws IOException;

    ByteSink write(byte[] source) throws IOException;

    ByteSink write(byte[] source, int offset, int byteCount) throws IOException;

    ByteSink writeByte(int value) throws IOException;

    ByteSink writeInt(int value) throws IOException;

    ByteSink writeShort(int value) throws IOException;
}
