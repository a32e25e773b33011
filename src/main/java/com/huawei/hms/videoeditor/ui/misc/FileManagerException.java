/*
 * Carries an error code and message for file-manager failures, unchecked. Some constructors turn a
 * code into a stored code and text through ParamChecker; the others keep the given values as they
 * are. getMessage and toString both read the stored message.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * FileManager Exception
 */
public final class FileManagerException extends RuntimeException {

    public final String errorMessage;

    /**
     * Not final, and left at 0 by the message-only constructor.
     */
    public int errorCode;

    /**
     * Returns the stored message rather than the one passed to the superclass, so a cause-based
     * constructor still reports the mapped or given text.
     */
    @Override
    public String getMessage() {
        return this.errorMessage;
    }

    public String toString() {
        return ParamChecker.buildString(new StringBuilder("FileManagerException{errorCode=").append(this.errorCode)
                .append(", errorMessage='"), this.errorMessage, "'}");
    }


    public FileManagerException(int errorCode) {
        this.errorCode = ParamChecker.errorCodeOf(errorCode);
        this.errorMessage = ParamChecker.errorMessageOf(errorCode);

    }

    public FileManagerException(String message){
        super(message);
        this.errorMessage = message;
    }

    public FileManagerException(int errorCode, String message, Throwable cause){
        super(cause);
        this.errorMessage = message;
        this.errorCode = errorCode;
    }

    public FileManagerException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = ParamChecker.errorCodeOf(errorCode);
        this.errorMessage = ParamChecker.errorMessageOf(errorCode);

    }
    /**
     * Unlike the int-only constructor, stores code and message exactly as passed, with no mapping.
     */
    public FileManagerException(int errorCode, String message){
        this.errorMessage = message;
        this.errorCode = errorCode;
    }
    /**
     * Class Constructor, which is initialized based on the error code and error message..
     *
     * @param errorCode error code.
     * @param message error message.
     */
    public FileManagerException(int errorCode, String message, StringBuilderUtils marker) {
        // The message becomes the mapped text, a colon, then the caller's message.
        this.errorCode = ParamChecker.errorCodeOf(errorCode);
        this.errorMessage = ParamChecker.errorMessageOf(errorCode) + ":" + message;
    }
}
