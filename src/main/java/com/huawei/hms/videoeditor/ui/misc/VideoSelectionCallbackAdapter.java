package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.ai.sdk.videoselection.AIVideoSelectionAnalyzer;
import com.huawei.hms.videoeditor.sdk.ai.HVEVideoSelectionCallback;

/**
 * Adapter for the AI video selection analyzer's callback type that holds the editor SDK's
 * selection callback.
 */
public final class VideoSelectionCallbackAdapter implements AIVideoSelectionAnalyzer.SelectionCallback {
    public final HVEVideoSelectionCallback callback;

    public VideoSelectionCallbackAdapter(HVEVideoSelectionCallback callback) {
        this.callback = callback;
    }
}
