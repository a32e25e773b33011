/*
 * Turns a string's bytes into readable log lines: each LF ends a line, which is logged with a
 * direction header and wrapped in quotes, and bytes left after the last LF are logged the same
 * way. Each thread reuses its own StringBuilder across calls.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Objects;

/**
 * Logs byte streams line by line, escaping CR, LF and non-printable bytes.
 */
public final class ByteStreamLogger {

    public final static ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

    public final Logger2 logger;
    public final String tag;

    public ByteStreamLogger(final Logger2 logger, final String tag) {
        super();
        this.logger = logger;
        this.tag = tag;
    }

    public void logInput(final String s) {
        Objects.requireNonNull(s, "Input");
        final byte[] buff = s.getBytes();
        Objects.requireNonNull(buff, "Input");
        logBytes("<< ", buff, 0, buff.length);
    }

    public void logOutput(final String s) {
        Objects.requireNonNull(s, "Output");
        final byte[] buff = s.getBytes();
        Objects.requireNonNull(buff, "Output");
        logBytes(">> ", buff, 0, buff.length);
    }

    public final void logBytes(final String header, final byte[] bytes, int off, int len) {
        StringBuilder builder = builderCache.get();
        if (builder == null) {
            builder = new StringBuilder(2 * 1024);
            builderCache.set(builder);
        } else {
            // A builder that grew past 2048 chars on a long line is cut back to that capacity,
            // which bounds the memory each thread keeps.
            if (builder.capacity() > (2 * 1024)) {
                builder.setLength((2 * 1024));
                builder.trimToSize();
            }
        }
        builder.setLength(0);
        for (int i = 0; i < len; i++) {
            final int b = bytes[off + i];
            if (b == 13) {
                builder.append("[\\r]");
            } else if (b == 10) {
                // Example: header "<< " and input "ab\r\ncd" log << "ab[\r][\n]" here, and the
                // remaining cd is logged as << "cd" after the loop.
                builder.append("[\\n]\"");
                builder.insert(0, "\"");
                builder.insert(0, header);
                logger.i(tag, "{} {}", builder);
                builder.setLength(0);
            } else if ((b < 32) || (b >= 127)) {
                builder.append("[0x");
                builder.append(Integer.toHexString(b));
                builder.append("]");
            } else {
                builder.append((char) b);
            }
        }
        if (builder.length() > 0) {
            builder.append('"');
            builder.insert(0, '"');
            builder.insert(0, header);
            logger.i(tag, "{} {}", builder);
        }
    }
}
