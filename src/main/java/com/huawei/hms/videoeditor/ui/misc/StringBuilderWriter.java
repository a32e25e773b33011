/*
 * Writer that collects text in an in-memory StringBuilder, read back through toString. close and
 * flush do nothing, so writing after close still works. write skips null strings and arrays
 * instead of appending them.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {
    private static final long serialVersionUID = -146927496096066153L;
    public final StringBuilder buffer;

    public StringBuilderWriter() {
        this.buffer = new StringBuilder();
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return this.buffer.toString();
    }

    @Override
    public final void write(String str) {
        if (str != null) {
            this.buffer.append(str);
        }
    }

    @Override
    public final void write(char[] cArr, int i, int i3) {
        // Bad offset or length throws IndexOutOfBoundsException from StringBuilder.
        if (cArr != null) {
            this.buffer.append(cArr, i, i3);
        }
    }

    /**
     * Unlike write, append passes null on, and StringBuilder then appends the text null.
     */
    @Override
    public final Writer append(CharSequence charSequence) {
        this.buffer.append(charSequence);
        return this;
    }

    @Override
    public final Writer append(CharSequence charSequence, int i, int i3) {
        // A null sequence here is treated as the text null before the range applies.
        this.buffer.append(charSequence, i, i3);
        return this;
    }

    @Override
    public final Writer append(char c) {
        this.buffer.append(c);
        return this;
    }
}
