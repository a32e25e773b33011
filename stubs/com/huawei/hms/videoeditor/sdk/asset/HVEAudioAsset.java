// Stand-in of the HMS Video Editor SDK (not served): a sound asset whose length is read with
// MediaMetadataRetriever.
package com.huawei.hms.videoeditor.sdk.asset;

public class HVEAudioAsset extends HVEAsset {
    public HVEAudioAsset(String path) {
        super(HVEAssetType.AUDIO, path, HVEVideoAsset.readDuration(path));
    }
}
