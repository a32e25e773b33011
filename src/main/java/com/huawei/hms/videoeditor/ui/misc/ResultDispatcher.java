/*
 * Wraps the listener, text and error in a Runnable so another thread can post the delivery; run
 * hands the text to the listener's current callback, which must be set by then or the call throws.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Hands a recognition answer to the recognizer's callback; posted to the main thread when the
 * answer arrives on another one.
 */
public final class ResultDispatcher implements Runnable {
    public final RecognitionListener listener;
    public final String text;
    public final Exception error;

    public ResultDispatcher(RecognitionListener listener, String text, Exception error) {
        this.listener = listener;
        this.text = text;
        this.error = error;
    }

    @Override
    public void run() {
        listener.callback.parseRecognizerResult(text);
    }
}
