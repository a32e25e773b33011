// Stand-in of the HMS Video Editor SDK (not served): a still picture shown for 3 seconds.
package com.huawei.hms.videoeditor.sdk.asset;

public class HVEImageAsset extends HVEVisibleAsset {
    public HVEImageAsset(String path) {
        super(HVEAssetType.IMAGE, path, 3000);
    }
}
