package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

/**
 * Parse IO exception.
 */
public final class ParseIOException extends IOException {

    /**
     * Parse IO exception serial version uid.
     */
    private static final long serialVersionUID = -7658940387386078766L;

    /**
     * Control characters in the message are escaped before it becomes the exception text.
     */
    public ParseIOException(String message) {
        super(HttpParseException.escapeControlChars(message));
    }
}
