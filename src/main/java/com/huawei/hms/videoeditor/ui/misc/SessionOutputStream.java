/*
 * OutputStream adapter that routes writes and flushes through a session buffer into an underlying
 * stream. Once closed it rejects further writes, although flush still goes through to the buffer.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class SessionOutputStream extends OutputStream {
    public boolean closed;
    public final SessionOutputBuffer buffer;
    public final OutputStream outputStream;

    public SessionOutputStream(SessionOutputBufferImpl sessionBuffer, OutputStream out) {
        // Both arguments must be non-null; a null one throws with the label given here.
        Objects.requireNonNull(sessionBuffer, "Session output buffer");
        this.buffer = sessionBuffer;
        Objects.requireNonNull(out, "Output stream");
        this.outputStream = out;
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.buffer.flush(this.outputStream);
    }

    @Override
    public final void write(int i) throws IOException {
        if (!this.closed) {
            this.buffer.write(this.outputStream, i);
            return;
        }
        // Writing after close throws StreamClosedException instead of passing the data on to the
        // buffer.
        throw new StreamClosedException();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        if (!this.closed) {
            this.buffer.write(bArr, i, i2, this.outputStream);
            return;
        }
        throw new StreamClosedException();
    }

    @Override
    public final void close() throws IOException {
        // The closed flag guards the final flush, so a second close does nothing.
        if (!this.closed) {
            this.closed = true;
            this.buffer.flush(this.outputStream);
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        // Passing a null array throws a NullPointerException when its length is read.
        write(bArr, 0, bArr.length);
    }
}
