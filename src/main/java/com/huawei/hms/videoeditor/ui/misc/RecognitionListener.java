package com.huawei.hms.videoeditor.ui.misc;

/**
 * Recognizer of the copy-text screen: the account it signs with and the callback that receives the
 * answer of SpeechRecognitionTask. The keys of the cloud account are not in the tree; diffTime is
 * the offset in seconds added to the local clock when signing.
 */
public final class RecognitionListener implements Marker2 {
    public DispatchingListener callback;
    public String appId = "";
    public String secretId = "";
    public String secretKey = "";
    public String token;
    public long diffTime;
}
