/*
 * Exception type for editor errors; it carries only a message.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class EditorException extends EditorBaseException {
    private static final long serialVersionUID = 6830063487001091803L;

    public EditorException(String message) {
        super(message);
    }
}
