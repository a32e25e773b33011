/*
 * Passes a response body through to the caller. When a connection object is given, it also copies
 * the same bytes into an 8192-byte buffer, encrypts each full buffer with AES-GCM and writes the
 * ciphertext to the connection's d object. Without a connection, reads are plain passthrough. The
 * partly filled last buffer is encrypted and written only when a read returns -1, so callers must
 * read to end of stream for the tail to be written. close then closes the body and d.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.secure.android.common.encrypt.aes.AesGcm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class EncryptedBodyStream extends InputStream {
    public final InputStream delegate;
    public final com.huawei.hms.network.embedded.n0.a connection;
    /**
     * Plaintext staging block whose length sets the encryption block size; between reads
     * bufferedCount always stays below it.
     */
    public final byte[] buffer = new byte[8192];
    public int bufferedCount = 0;
    public int bufferSpace = 0;
    public int totalBytes = 0;
    public int bytesRead;

    public EncryptedBodyStream(ResponseBody body, com.huawei.hms.network.embedded.n0.a connection) {
        // Both the body and its stream must be non-null; getInputStream is called again to store
        // the delegate.
        if (body == null || body.getInputStream() == null) {
            throw new IllegalArgumentException("ResponseBody delegrate == null");
        }
        this.delegate = body.getInputStream();
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
        if (connection != null) {
            com.huawei.hms.network.embedded.n0.a.b sink = connection.d;
            if (sink != null) {
                sink.close();
            }
        }
    }

    @Override
    public int read() throws IOException {
        return 0;
    }

    @Override
    public int read(byte[] b) throws IOException {
        byte[] bytes = b;
        InputStream delegate = this.delegate;
        if (connection == null) {
            return delegate.read(bytes, 0, bytes.length);
        }

        bytesRead = delegate.read(bytes, 0, bytes.length);

        byte[] buffer = this.buffer;
        if (bytesRead == -1) {
            // End of stream: encrypt and write whatever is still buffered
            if (bufferedCount > 0) {
                byte[] encryptBytes = AesGcm.encrypt(Arrays.copyOfRange(buffer, 0, bufferedCount), CryptoParams.getKey(true));
                if (null == encryptBytes || encryptBytes.length == 0) {
                    throw new EncryptException("Encrypt body failed");
                }
                write(encryptBytes);
                bufferedCount = 0;
            }

            return bytesRead;
        }

        // Only the filled prefix of the caller's array is copied, so stale bytes past bytesRead
        // never enter the buffer.
        byte[] newBytes = Arrays.copyOfRange(bytes, 0, bytesRead);

        // Give up on the cache entry once more than 16 MiB have passed through
        totalBytes += bytesRead;
        if (totalBytes > 1024 * 1024 * 16) {
            connection.a();
            totalBytes = 0;
        }

        bufferSpace = buffer.length - bufferedCount;
        // Equality also takes the encrypt path, because a read that exactly fills the free space
        // completes a block.
        if (bytesRead < bufferSpace) {
            System.arraycopy(newBytes, 0, buffer, bufferedCount, bytesRead);
            bufferedCount += bytesRead;
        } else {
            // Buffer full: encrypt the whole block, then keep the remainder
            System.arraycopy(newBytes, 0, buffer, bufferedCount, bufferSpace);

            byte[] encryptBytes = AesGcm.encrypt(buffer, CryptoParams.getKey(true));
            if (null == encryptBytes || encryptBytes.length == 0) {
                throw new EncryptException("Encrypt body failed");
            }
            write(encryptBytes);

            // Example: with 5000 bytes buffered and a 10000-byte read, 3192 bytes complete the
            // block and offset starts at 3192. The loop is skipped because 6808 is less than 8192,
            // and those 6808 bytes become the new buffered tail.
            int offset = bufferSpace;
            while (bytesRead - offset >= buffer.length) {
                System.arraycopy(newBytes, offset, buffer, 0, buffer.length);
                byte[] blockBytes = AesGcm.encrypt(buffer, CryptoParams.getKey(true));
                if (null == blockBytes || blockBytes.length == 0) {
                    throw new EncryptException("Encrypt body failed");
                }
                write(blockBytes);
                offset += buffer.length;
            }

            byte[] left = new byte[bytesRead - offset];
            System.arraycopy(newBytes, offset, buffer, 0, left.length);
            bufferedCount = left.length;
        }

        return bytesRead;
    }

    public final void write(byte[] data) throws IOException {
        byte[] bytes = data;
        com.huawei.hms.network.embedded.n0.a conn = connection;
        // An empty array is ignored and a null d drops the bytes. An IOException from writing
        // calls a on the connection and is then rethrown to the reader.
        if (bytes.length == 0) {
            return;
        }
        try {
            com.huawei.hms.network.embedded.n0.a.b sink = conn.d;
            if (sink != null) {
                sink.write(bytes);
            }
        } catch (IOException e) {
            conn.a();
            throw e;
        }
    }
}
