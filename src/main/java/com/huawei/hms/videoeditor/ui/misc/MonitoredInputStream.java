/*
 * Wraps an input stream and, when a listener is given, routes end-of-stream, close and
 * read-failure teardown through it instead of only closing the wrapped stream. Reads delegate to
 * the wrapped stream. A negative result triggers closeOnEndOfStream, and an IOException triggers
 * releaseResources before it is rethrown. Each teardown path nulls wrappedStream in a finally
 * block. After that, reads return -1 and available returns 0, while close additionally sets the
 * flag that makes isOpen throw.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.ui.misc.it0;
import com.huawei.hms.videoeditor.ui.misc.oo;
import com.huawei.hms.videoeditor.ui.misc.xn;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.Objects;

public final class MonitoredInputStream extends InputStream {

    public InputStream wrappedStream;

    public final xn listener;

    /**
     * Set only by close; once true, every read or available call throws through isOpen.
     */
    public boolean closed;

    public MonitoredInputStream(InputStream inputStream, xn listener) {

        // The stream must be non-null, but the listener may be null, in which case every teardown
        // closes the stream directly.
        Objects.requireNonNull(inputStream, "Wrapped stream");

        this.wrappedStream = inputStream;

        this.closed = false;

        this.listener = listener;
    }

    @Override
    public final int available() throws IOException {

        int available = 0;

        if (isOpen()) {

            try {

                available = this.wrappedStream.available();

            } catch (IOException e) {
                releaseResources();

                throw e;
            }
        }

        return available;
    }

    @Override
    public final void close() throws IOException {

        // The flag is set before any teardown, so later reads throw even if closing fails below.
        this.closed = true;

        InputStream inputStream = this.wrappedStream;

        if (inputStream != null) {

            try {

                boolean closeWrapped = true;

                xn watcher = this.listener;

                if (watcher != null) {

                    // The listener is cast to it0 without a check, so close requires that type
                    // whenever a listener is present.
                    it0 entityProxy = (it0) watcher;

                    oo holder = entityProxy.b;

                    try {

                        // This is captured before closing: a SocketException from close is
                        // rethrown only when a holder exists and c() returned true; otherwise it
                        // is swallowed.
                        boolean open = holder != null && holder.c();

                        try {
                            inputStream.close();

                            oo currentHolder = entityProxy.b;

                            if (currentHolder != null) {
                                currentHolder.h();
                            }

                        } catch (SocketException e) {

                            if (open) {
                                throw e;
                            }
                        }

                    } catch (IOException | RuntimeException e) {

                        // On a rethrown failure, k() runs on the holder captured before closing,
                        // and then the exception propagates.
                        if (holder != null) {
                            holder.k();
                        }

                        throw e;

                    } finally {
                        // g() on the listener runs whether closing succeeded or failed.
                        entityProxy.g();
                    }

                    // With a listener, the stream was already closed above, so the fallback close
                    // is skipped.
                    closeWrapped = false;
                }

                if (closeWrapped) {
                    inputStream.close();
                }

            } finally {
                this.wrappedStream = null;
            }
        }
    }

    /**
     * Teardown after a read or available failure: with a listener, only g() is called and the
     * wrapped stream is not closed here; without one, the stream is closed directly.
     */
    public final void releaseResources() throws IOException {

        InputStream inputStream = this.wrappedStream;

        if (inputStream != null) {

            boolean closeWrapped = true;

            try {

                xn watcher = this.listener;

                if (watcher != null) {
                    ((it0) watcher).g();

                    closeWrapped = false;
                }

                if (closeWrapped) {
                    inputStream.close();
                }

            } finally {
                this.wrappedStream = null;
            }
        }
    }

    public final void closeOnEndOfStream(int bytesRead) throws IOException {

        InputStream inputStream = this.wrappedStream;

        // Acts only at end of stream, which is signalled by a negative count; for example, a read
        // returning 5 or 0 leaves the stream open, while -1 tears it down.
        if (inputStream != null && bytesRead < 0) {

            boolean closeWrapped = true;

            try {

                xn watcher = this.listener;

                if (watcher != null) {

                    it0 entityProxy = (it0) watcher;

                    oo holder = entityProxy.b;

                    try {

                        try {
                            // Unlike close, any IOException here, including a SocketException, is
                            // always rethrown after k().
                            inputStream.close();

                            if (holder != null) {
                                holder.h();
                            }

                        } catch (IOException | RuntimeException e) {

                            if (holder != null) {
                                holder.k();
                            }

                            throw e;
                        }

                    } finally {
                        entityProxy.g();
                    }

                    closeWrapped = false;
                }

                if (closeWrapped) {
                    inputStream.close();
                }

            } finally {
                this.wrappedStream = null;
            }
        }
    }

    public final boolean isOpen() throws IOException {

        // Returns false once the stream has been released at end of stream or after a failure, so
        // callers fall back to -1 or 0.
        if (!this.closed) {
            return this.wrappedStream != null;
        }

        throw new IOException("Attempted read on closed stream.");
    }

    @Override
    public final int read() throws IOException {

        int result = -1;

        if (isOpen()) {
            try {
                int read = this.wrappedStream.read();

                closeOnEndOfStream(read);

                result = read;

            } catch (IOException e) {
                releaseResources();

                throw e;
            }
        }

        return result;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {

        int result = -1;

        if (isOpen()) {
            try {
                int read = this.wrappedStream.read(buffer, off, len);

                closeOnEndOfStream(read);

                result = read;

            } catch (IOException e) {
                releaseResources();

                throw e;
            }
        }

        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {

        // Delegates to the ranged read so the same end-of-stream and failure handling applies.
        return read(buffer, 0, buffer.length);
    }
}
