// Stand-in of the HMS Video Editor SDK (not served): an asset keeps its source path, its place
// on the timeline and its trims; its length is the source length less the trims, over the speed.
package com.huawei.hms.videoeditor.sdk.asset;

import java.util.UUID;

public abstract class HVEAsset {
    public enum HVEAssetType {
        VIDEO, AUDIO, IMAGE, WORD, STICKER
    }

    private final HVEAssetType type;
    private final String path;
    private final String uuid = UUID.randomUUID().toString();
    long originLength;
    private long trimIn;
    private long trimOut;
    float speed = 1f;
    private long startTime;
    private int laneIndex;
    private int index;

    HVEAsset(HVEAssetType type, String path, long originLength) {
        this.type = type;
        this.path = path;
        this.originLength = originLength;
    }

    public HVEAssetType getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getUuid() {
        return uuid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return startTime + getDuration();
    }

    public long getDuration() {
        return (long) ((originLength - trimIn - trimOut) / speed);
    }

    public long getOriginLength() {
        return originLength;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    public int getIndex() {
        return index;
    }

    /** Used by the lanes. */
    public void setTrim(long trimIn, long trimOut) {
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    /** Used by the lanes. */
    public void place(int laneIndex, int index, long startTime) {
        this.laneIndex = laneIndex;
        this.index = index;
        this.startTime = startTime;
    }
}
