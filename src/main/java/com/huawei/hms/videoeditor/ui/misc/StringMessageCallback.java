/*
 * Used as a Handler.Callback, and the Message itself is never read.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards a fixed string to the logger whenever a message arrives.
 */
public final class StringMessageCallback implements Handler.Callback {

    public final MessageLogger delegate;

    public final String message;

    public StringMessageCallback(MessageLogger messageLogger, String message) {
        this.delegate = messageLogger;
        this.message = message;
    }

    @Override
    public final boolean handleMessage(Message message) {
        delegate.log(this.message);
        // Returning true marks the message handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
