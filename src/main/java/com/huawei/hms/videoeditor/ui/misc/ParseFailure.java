/*
 * Unchecked exception for parse errors, with constructors for no message, a message, or a message
 * and cause.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class ParseFailure extends RuntimeException {
    public ParseFailure(String message) {
        super(message);
    }

    public ParseFailure() {
    }

    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
