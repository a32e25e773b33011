// Stand-in of the HMS Video Editor SDK (not served): the answer of HVEVideoLane.reverseVideo.
package com.huawei.hms.videoeditor.sdk.asset;

public interface HVEVideoReverseCallback {
    void onProgress(long progress, long max);

    void onSuccess();

    void onFail(int errorCode, String errorMessage);

    void onCancel();
}
