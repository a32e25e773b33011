/*
 * Feeds every written byte into the given MessageDigest and computes the digest once, on the first
 * close, storing it in digest. Writes after close fail.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * An OutputStream that digests all data that is written into it. The digest is
 * calculated when the stream is closed.
 */
public final class DigestOutputStream extends OutputStream {
    public final MessageDigest messageDigest;

    public boolean closed;
    /**
     * Null until close. Repeated close calls return early and keep the first value.
     */
    public byte[] digest;

    public DigestOutputStream(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
        // The reset discards input the digest had already received, so only bytes written through
        // this stream count.
        messageDigest.reset();
    }

    @Override
    public final void close() throws IOException {
        if (closed) return;
        closed = true;
        digest = messageDigest.digest();
        super.close();
    }

    @Override
    public final void write(int b) throws IOException {
        if (closed) throw new IOException("Stream has been already closed");
        messageDigest.update((byte)b);

    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        if (closed) throw new IOException("Stream has been already closed");
        messageDigest.update(buffer, offset, length);
    }
}
