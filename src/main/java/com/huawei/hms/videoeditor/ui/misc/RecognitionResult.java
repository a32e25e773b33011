/*
 * Both public fields start as null until the request sets one.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Outcome of SpeechRecognitionTask: the response body, or the error that stopped the request.
 */
public final class RecognitionResult {
    public String result;
    public Exception error;
}
