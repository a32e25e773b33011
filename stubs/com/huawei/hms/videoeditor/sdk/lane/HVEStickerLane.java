// Stand-in of the HMS Video Editor SDK (not served): a lane of stickers and word assets.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;

public class HVEStickerLane extends HVELane {
    public HVEStickerLane(int index) {
        super(index);
    }

    public HVEWordAsset appendWord(String text, long startTime, long duration) {
        HVEWordAsset asset = new HVEWordAsset(text, duration);
        add(asset, startTime);
        return asset;
    }
}
