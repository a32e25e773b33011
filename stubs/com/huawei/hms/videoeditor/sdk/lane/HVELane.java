// Stand-in of the HMS Video Editor SDK (not served): a lane keeps its assets in order; on a
// video lane they follow one another from time 0.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.ArrayList;
import java.util.List;

public abstract class HVELane {
    public enum HVETrimType {
        TRIM_IN, TRIM_OUT
    }

    private final int index;
    final List<HVEAsset> assets = new ArrayList<>();

    HVELane(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public List<HVEAsset> getAssets() {
        return assets;
    }

    public HVEAsset getAssetByIndex(int index) {
        return index >= 0 && index < assets.size() ? assets.get(index) : null;
    }

    public long getStartTime() {
        long start = Long.MAX_VALUE;
        for (HVEAsset asset : assets) {
            start = Math.min(start, asset.getStartTime());
        }
        return assets.isEmpty() ? 0 : start;
    }

    public long getEndTime() {
        long end = 0;
        for (HVEAsset asset : assets) {
            end = Math.max(end, asset.getEndTime());
        }
        return end;
    }

    public long getDuration() {
        return getEndTime() - getStartTime();
    }

    public boolean removeAsset(int index) {
        if (index < 0 || index >= assets.size()) {
            return false;
        }
        assets.remove(index);
        relayout();
        return true;
    }

    /** Trims the asset by offset ms on one side (a negative offset widens it back). */
    public boolean cutAsset(int index, long offset, HVETrimType type) {
        HVEAsset asset = getAssetByIndex(index);
        if (asset == null) {
            return false;
        }
        long trimIn = asset.getTrimIn() + (type == HVETrimType.TRIM_IN ? offset : 0);
        long trimOut = asset.getTrimOut() + (type == HVETrimType.TRIM_OUT ? offset : 0);
        if (trimIn < 0 || trimOut < 0 || trimIn + trimOut >= asset.getOriginLength()) {
            return false;
        }
        asset.setTrim(trimIn, trimOut);
        relayout();
        return true;
    }

    void add(HVEAsset asset, long startTime) {
        asset.place(index, assets.size(), startTime);
        assets.add(asset);
    }

    /** Renumbers the assets; a sequential lane also closes the gaps between them. */
    void relayout() {
        long time = 0;
        for (int i = 0; i < assets.size(); i++) {
            HVEAsset asset = assets.get(i);
            asset.place(index, i, isSequential() ? time : asset.getStartTime());
            time = asset.getEndTime();
        }
    }

    boolean isSequential() {
        return false;
    }
}
