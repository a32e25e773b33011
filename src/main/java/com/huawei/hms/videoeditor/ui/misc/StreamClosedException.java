/*
 * Checked I/O exception with a fixed message, for a stream used after closing.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class StreamClosedException extends IOException {

    private static final long serialVersionUID = 1;

    public StreamClosedException() {
        super("Stream already closed");
    }
}
