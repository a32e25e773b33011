/*
 * IOException for a message body that ended early, with control characters escaped by
 * FetchException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class TruncatedBodyException extends IOException {
    private static final long serialVersionUID = 617550366255636674L;

    public TruncatedBodyException() {
        super("Connection is closed");
    }

    public TruncatedBodyException(String str) {
        super(FetchException.escapeControlChars(str));
    }

    /**
     * The arguments (100, 40) yield "... expected: 100; received: 40"; each %d needs an integral
     * argument.
     */
    public TruncatedBodyException(Object... objArr) {
        super(FetchException.escapeControlChars(String.format("Premature end of Content-Length delimited message body (expected: %d; received: %d)", objArr)));
    }
}
