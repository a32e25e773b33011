/*
 * Runs when a media scan finishes and, depending on mode, either closes the video-text screen or
 * sends the activity's audio file for speech recognition. The recognition branch reads the file's
 * duration with MediaMetadataRetriever and its size from a stream, and rejects files over the
 * limits through VideoTextResultListener.onError. Otherwise it fills a RecognitionParams with
 * fixed options, the path, the file extension and credentials taken from a new
 * RecognitionListener. It then executes a SpeechRecognitionTask, whose results reach the result
 * listener through a DispatchingListener.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.solvalin.videoextract.ui.video.VideoTextActivity;

import java.io.File;
import java.io.FileInputStream;

public final class AudioRecognitionTask implements MediaScanHelper.ScanCallback {
    /**
     * Branch selector for onFinished: 0 closes the activity, and any other value starts
     * recognition.
     */
    public final int mode;
    public final VideoTextActivity activity;

    public AudioRecognitionTask(VideoTextActivity videoTextActivity, int i) {
        this.mode = i;
        this.activity = videoTextActivity;
    }

    @Override
    public final void onFinished() {
        try {
            int i = this.mode;
            VideoTextActivity videoTextActivity = this.activity;
            switch (i) {
                case 0:
                    Intrinsics.checkNotNullParameter(videoTextActivity, "this$0");
                    // View.post queues the task on the view's message queue, so it runs after
                    // dismissLoading and finish below have returned.
                    videoTextActivity.getBinding().llVideo.post(new VideoScreensTask(videoTextActivity, 4));
                    videoTextActivity.dismissLoading();
                    videoTextActivity.finish();
                    return;
                default:
                    Intrinsics.checkNotNullParameter(videoTextActivity, "this$0");
                    String str = videoTextActivity.getAudioPath();
                    Intrinsics.checkNotNullParameter(str, "path");
                    VideoTextResultListener videoTextResultListener = new VideoTextResultListener(videoTextActivity);
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    // Duration defaults to 0 when the source cannot be read or has no duration:
                    // Long.valueOf on a null string throws NumberFormatException, the catch
                    // swallows it, and only the size check can then reject the file.
                    Long l = 0L;
                    try {
                        mediaMetadataRetriever.setDataSource(str);
                        Long valueOf = Long.valueOf(mediaMetadataRetriever.extractMetadata(9));
                        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(mmr.extractMetad…r.METADATA_KEY_DURATION))");
                        l = valueOf;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Releasing in finally frees the retriever on both the success and the
                        // failure path.
                        mediaMetadataRetriever.release();
                    }
                    Intrinsics.checkNotNull(l);
                    long longValue = l.longValue();
                    // A missing file counts as 0 bytes, so it passes the size check.
                    long available = new File(str).exists() ? new FileInputStream(new File(str)).available() : 0L;
                    // size limit is 100 MB, duration limit is 2 hours in milliseconds
                    if (available > 104857600 || longValue > 7200000) {
                        videoTextResultListener.onError("音频文件不能超过100M且时长不能大于2小时");
                        return;
                    }
                    // onStart is reached only after both checks pass, so a rejected file gets
                    // onError with no preceding onStart.
                    videoTextResultListener.onStart();
                    RecognitionListener recognizer = new RecognitionListener();
                    recognizer.callback = new DispatchingListener(3, videoTextResultListener);
                    RecognitionParams recognitionParams = new RecognitionParams();
                    recognitionParams.timestamp = System.currentTimeMillis() / 1000;
                    double random = Math.random();
                    recognitionParams.host = "asr.tencentcloudapi.com";
                    recognitionParams.voiceFormat = "mp3";
                    recognitionParams.filterDirty = 0;
                    recognitionParams.filterModal = 0;
                    recognitionParams.filterPunc = 0;
                    recognitionParams.convertNumMode = 1;
                    recognitionParams.speakerDiarization = 0;
                    recognitionParams.filterEmptyResult = 1;
                    recognitionParams.firstChannelOnly = 0;
                    recognitionParams.engineModelType = 30000;
                    recognitionParams.maxSpeakNum = 600000;
                    recognitionParams.path = str;
                    recognitionParams.engineType = "16k_zh";
                    // The extension taken from the path replaces the "mp3" set above.
                    recognitionParams.voiceFormat = FileNameUtils.getFileExtension(str);
                    recognitionParams.secretId = (String) recognizer.secretId;
                    recognitionParams.secretKey = (String) recognizer.secretKey;
                    System.out.println("before recognize thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
                    try {
                        try {
                            Log.d("ro0", "recognize: diffTime=" + recognizer.diffTime + ",System.currentTimeMillis() / 1000L=" + (System.currentTimeMillis() / 1000));
                            // The timestamp set earlier is replaced by the current second plus the
                            // recognizer's diffTime offset.
                            recognitionParams.timestamp = (System.currentTimeMillis() / 1000) + recognizer.diffTime;
                            SpeechRecognitionTask speechRecognitionTask = new SpeechRecognitionTask(recognitionParams, recognizer, (String) recognizer.appId, (String) recognizer.secretKey);
                            Log.d("ro0", "recognize: Timestamp=" + recognitionParams.timestamp);
                            speechRecognitionTask.execute(new String[0]);
                        } catch (Exception e2) {
                            throw e2;
                        }
                    } catch (Throwable th) {
                        // a failed start is not passed on; the trace line below is still printed
                    }
                    System.out.println("finally recognize thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
                    return;
            }
        } catch (Throwable th) {
            // Checked exceptions, such as an IOException from opening the FileInputStream, leave
            // onFinished through rethrow without being declared.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
