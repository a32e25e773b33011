/*
 * Both close and flush throw a NullPointerException on every call, because throwing null raises
 * one.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class StubSink implements Closeable, Flushable {
    @Override
    public final void close() throws IOException {
        throw null;
    }

    @Override
    public final void flush() throws IOException {
        throw null;
    }
}
