/*
 * Plain data holder with public mutable fields; apart from the two timeouts, strings start as null
 * and numbers as zero until a caller fills them.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Settings of one flash speech recognition request (see SpeechRecognitionTask): the audio file in
 * path, its format, the engine and the result options, the signing time and keys, and the HTTP
 * timeouts in milliseconds.
 */
public final class RecognitionParams {
    public String path;
    public String voiceFormat;
    public String engineType;
    public String host;
    public long timestamp;
    public int wordInfo;
    public int speakerDiarization;
    public int filterDirty;
    public int filterModal;
    public int filterPunc;
    public int convertNumMode;
    public int firstChannelOnly;
    public int filterEmptyResult;
    public int engineModelType;
    public int maxSpeakNum;
    public String secretId;
    public String secretKey;
    public String token;
    /**
     * 15000 ms gives 15 s to connect, and readTimeout allows 60 s for the response.
     */
    public int timeout = 15000;
    public int readTimeout = 60000;
}
