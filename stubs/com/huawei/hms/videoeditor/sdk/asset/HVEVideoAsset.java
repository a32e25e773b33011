// Stand-in of the HMS Video Editor SDK (not served): a clip whose length is read with
// MediaMetadataRetriever (its size too); speed, curve, volume, mirror and reverse states are only kept.
package com.huawei.hms.videoeditor.sdk.asset;

import android.media.MediaMetadataRetriever;

import com.huawei.hms.videoeditor.sdk.bean.HVESpeedCurvePoint;

import java.util.ArrayList;
import java.util.List;

public class HVEVideoAsset extends HVEVisibleAsset {
    private String curveName;
    private List<HVESpeedCurvePoint> curvePoints = new ArrayList<>();
    private float volume = 1f;
    private boolean horizontalMirrorState;
    private boolean verticalMirrorState;
    private boolean reversed;

    public HVEVideoAsset(String path) {
        super(HVEAssetType.VIDEO, path, readDuration(path));
        setSize(read(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                read(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    static long readDuration(String path) {
        return read(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    private static long read(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    public float getSpeed() {
        return speed;
    }

    public boolean changeSpeed(float speed) {
        if (speed <= 0) {
            return false;
        }
        this.speed = speed;
        return true;
    }

    public String getCurveName() {
        return curveName;
    }

    public List<HVESpeedCurvePoint> getCurvePoints() {
        return curvePoints;
    }

    /** Used by the lane. */
    public void setCurve(String name, List<HVESpeedCurvePoint> points) {
        curveName = name;
        curvePoints = points;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public boolean getHorizontalMirrorState() {
        return horizontalMirrorState;
    }

    public void setHorizontalMirrorState(boolean state) {
        horizontalMirrorState = state;
    }

    public boolean getVerticalMirrorState() {
        return verticalMirrorState;
    }

    public void setVerticalMirrorState(boolean state) {
        verticalMirrorState = state;
    }

    public boolean isReversed() {
        return reversed;
    }

    /** Used by the lane. */
    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
