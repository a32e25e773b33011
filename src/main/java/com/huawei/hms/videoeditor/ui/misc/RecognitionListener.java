/*
 * Holds the signing credentials and the result callback for one recognizer as plain mutable
 * fields, with defaults for appId and the keys.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Recognizer of the copy-text screen: the account it signs with and the callback that receives the
 * answer of SpeechRecognitionTask. The keys of the cloud account are not in the tree: placeholders
 * (as the local server's getAuthorization answers) stand in, since signing needs a non-empty key;
 * diffTime is the offset in seconds added to the local clock when signing.
 */
public final class RecognitionListener implements Marker2 {
    public DispatchingListener callback;
    public String appId = "0";
    public String secretId = "local";
    public String secretKey = "local";
    public String token;
    /**
     * diffTime starts at 0, so signing uses the local clock unchanged until it is set.
     */
    public long diffTime;
}
