/*
 * Iterates over the text lines of a stream one at a time, with a one-line lookahead. hasNext reads
 * the next line into pendingLine, and next hands it out and clears the slot, so hasNext can be
 * called repeatedly without losing lines. Reaching end of stream or a read failure closes the
 * response.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

// iterator for sse lines
public final class SseLineIterator implements Iterator<String>, Closeable {
    public final BufferedReader reader;
    public final AutoCloseable closeable;
    /**
     * Line read ahead by hasNext and not yet returned; null means nothing is buffered.
     */
    public String pendingLine;

    public SseLineIterator(InputStream stream, final StreamingResponse response) {
        this.reader = new BufferedReader(new InputStreamReader(stream));
        this.pendingLine = null;
        // Closing goes through the response rather than the reader.
        this.closeable = response;
    }

    @Override
    public void close() throws IOException {
        try {
            this.closeable.close();
        }
        catch (Exception p) {
            // Any failure from the response's close, checked or not, is reported as an IOException
            // with the cause attached.
            throw new IOException("Failed to close sseIterator", p);
        }
    }

    @Override
    public String next() {
        // Filling the slot via hasNext when empty makes next work without a prior hasNext call.
        if (this.pendingLine != null || this.hasNext()) {
            final String pendingLine = this.pendingLine;
            this.pendingLine = null;
            return pendingLine;
        }
        // When no line remains, the response is closed again and any close failure is ignored
        // before signalling the end.
        try {
            this.closeable.close();
        }
        catch (Exception ex) {}
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasNext() {
        if (this.pendingLine != null) {
            return true;
        }
        try {
            // readLine returns null at end of stream, which is the only normal way this returns
            // false.
            this.pendingLine = this.reader.readLine();
            if (this.pendingLine == null) {
                try {
                    this.closeable.close();
                }
                catch (Exception ex) {}
            }
            return this.pendingLine != null;
        }
        catch (Exception ex2) {
            try {
                this.closeable.close();
            }
            catch (Exception ex3) {}
            return false;
        }
    }
}
