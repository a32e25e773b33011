// Stand-in of the HMS Video Editor SDK (not served): the main lane of clips; speed curves and
// reversing are kept on the asset, no frame is decoded.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoReverseCallback;
import com.huawei.hms.videoeditor.sdk.bean.HVESpeedCurvePoint;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.ArrayList;
import java.util.List;

public class HVEVideoLane extends HVELane {
    private final List<HVEEffect> transitionEffects = new ArrayList<>();
    private boolean muteState;

    public HVEVideoLane(int index) {
        super(index);
    }

    @Override
    boolean isSequential() {
        return true;
    }

    public HVEVideoAsset appendVideoAsset(String path) {
        HVEVideoAsset asset = new HVEVideoAsset(path);
        add(asset, getEndTime());
        return asset;
    }

    public HVEImageAsset appendImageAsset(String path) {
        HVEImageAsset asset = new HVEImageAsset(path);
        add(asset, getEndTime());
        return asset;
    }

    public List<HVEEffect> getTransitionEffects() {
        return transitionEffects;
    }

    public boolean getMuteState() {
        return muteState;
    }

    public void setMuteState(boolean mute) {
        muteState = mute;
    }

    public boolean addCurveSpeed(int index, String name, String path) {
        HVEAsset asset = getAssetByIndex(index);
        if (!(asset instanceof HVEVideoAsset) || path == null) {
            return false;
        }
        ((HVEVideoAsset) asset).setCurve(name, new ArrayList<>());
        return true;
    }

    public boolean addCurveSpeed(int index, String name, List<HVESpeedCurvePoint> points) {
        HVEAsset asset = getAssetByIndex(index);
        if (!(asset instanceof HVEVideoAsset) || points == null) {
            return false;
        }
        ((HVEVideoAsset) asset).setCurve(name, new ArrayList<>(points));
        return true;
    }

    public boolean removeCurveSpeed(int index) {
        HVEAsset asset = getAssetByIndex(index);
        if (!(asset instanceof HVEVideoAsset)) {
            return false;
        }
        ((HVEVideoAsset) asset).setCurve(null, new ArrayList<>());
        return true;
    }

    /** Marks the clip reversed on a background thread and reports progress and success. */
    public void reverseVideo(int index, HVEVideoReverseCallback callback) {
        HVEAsset asset = getAssetByIndex(index);
        new Thread(() -> {
            if (!(asset instanceof HVEVideoAsset)) {
                callback.onFail(-1, "no video asset at " + index);
                return;
            }
            callback.onProgress(50, 100);
            callback.onProgress(100, 100);
            ((HVEVideoAsset) asset).setReversed(!((HVEVideoAsset) asset).isReversed());
            callback.onSuccess();
        }).start();
    }
}
