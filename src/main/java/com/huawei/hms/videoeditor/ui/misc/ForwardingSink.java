/*
 * Abstract base for an okio Sink that wraps another one, passing close, flush and timeout to the
 * wrapped sink. Subclasses must supply write, since it is not implemented here.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // A null delegate is rejected at construction, so later calls never need to check it.
        if (delegate != null) {
            this.delegate = delegate;
            return;
        }
        throw new IllegalArgumentException("delegate == null");
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        // Gives e.g. "MySink(" plus the delegate's own text plus ")".
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
