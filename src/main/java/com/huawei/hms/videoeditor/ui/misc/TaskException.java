/*
 * An IOException whose message is passed through ExceptionMessages.escapeControlChars before it is
 * stored.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class TaskException extends IOException {
    private static final long serialVersionUID = 6077207720446368695L;
    
    public TaskException(String message) {
        super(ExceptionMessages.escapeControlChars(message));
    }
}
