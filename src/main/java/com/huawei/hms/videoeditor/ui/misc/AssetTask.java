/*
 * Captures an asset, a timestamp and a callback so that a call into one of two asset operations
 * can run later as a Runnable. The constructor that is used fixes kind, and run switches on it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.ai.HVEAIProcessCallback;
import com.huawei.hms.videoeditor.sdk.ai.HVETimeLapseDetectCallback;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;

/**
 * HVEAsset task
 */
public final class AssetTask implements Runnable {
    /**
     * Set to 0 by the image-asset constructor and to 1 by the other; run treats any value except 0
     * the same as 1.
     */
    public final int kind;
    public final HVEVisibleAsset asset;
    public final long timestamp;
    public final Object callback;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // These casts hold because kind 0 is set only together with an HVEImageAsset and a
                // time-lapse callback.
                HVEImageAsset.R((HVEImageAsset)asset, timestamp, (HVETimeLapseDetectCallback) callback);
                return;
            default:
                HVEVisibleAsset.n(asset, (HVEAIProcessCallback) callback, timestamp);
                return;
        }
    }

    public AssetTask(HVEVisibleAsset asset, HVEAIProcessCallback callback, long time) {
        kind = 1;
        this.asset = asset;
        this.callback = callback;
        this.timestamp = time;
    }

    public AssetTask(HVEImageAsset asset, long time, HVETimeLapseDetectCallback callback) {
        kind = 0;
        this.asset = asset;
        this.timestamp = time;
        this.callback = callback;
    }
}
