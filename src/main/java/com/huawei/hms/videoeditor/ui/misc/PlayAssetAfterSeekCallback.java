/*
 * Plays one asset's time span on the editor after a seek completes; the constructor stores the
 * editor and the asset as plain Objects, and onSeekFinished casts them back.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

/**
 * Seek callback; type 2 (the volume panel) plays the given asset's span once the editor has sought
 * to its start, so the new volume can be heard.
 */
public final class PlayAssetAfterSeekCallback implements HuaweiVideoEditor.SeekCallback {
    public final int type;
    public final Object target;
    public final Object payload;

    public PlayAssetAfterSeekCallback(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onSeekFinished() {
        // target must be a HuaweiVideoEditor and payload an HVEAsset, or these casts throw
        // ClassCastException.
        HuaweiVideoEditor editor = (HuaweiVideoEditor) target;
        HVEAsset asset = (HVEAsset) payload;
        editor.playTimeLine(asset.getStartTime(), asset.getEndTime());
    }
}
