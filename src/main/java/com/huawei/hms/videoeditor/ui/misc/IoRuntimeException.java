/*
 * Unchecked wrapper for an IOException, which is kept as the superclass cause and in both fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {
    public final IOException cause;
    public IOException lastException;

    public IoRuntimeException(IOException iOException) {
        super(iOException);
        this.cause = iOException;
        lastException = iOException;
    }

}
