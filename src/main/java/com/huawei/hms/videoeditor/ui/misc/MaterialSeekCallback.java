/*
 * Acts on an asset once a video editor seek completes, with mode choosing the action. Mode 0
 * selects the new asset in MaterialEditFragment by its uuid and posts "updateDuration" to the
 * sticky LiveDataBus channel. Any other mode hands a RotateTask with code 9 to the activity's UI
 * thread.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.solvalin.videoextract.tools.LiveDataBus;
import com.solvalin.videoextract.ui.huawei.fragment.MaterialEditFragment;

public final class MaterialSeekCallback implements HuaweiVideoEditor.SeekCallback {
    public final int mode;
    public final MaterialEditFragment fragment;
    public final HVEAsset asset;

    public MaterialSeekCallback(MaterialEditFragment fragment, HVEAsset asset, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.asset = asset;
    }

    @Override
    public final void onSeekFinished() {
        int i = this.mode;
        HVEAsset hVEAsset = this.asset;
        MaterialEditFragment materialEditFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(materialEditFragment, "this$0");
                Intrinsics.checkNotNullParameter(hVEAsset, "$newAsset");
                String uuid = hVEAsset.getUuid();
                // checkNotNullExpressionValue throws if getUuid returns null, so selectAsset never
                // receives null.
                Intrinsics.checkNotNullExpressionValue(uuid, "newAsset.uuid");
                materialEditFragment.selectAsset(uuid);
                LiveDataBus.INSTANCE.getStickyLiveData("updateDuration").postValue("updateDuration");
                return;
            default:
                Intrinsics.checkNotNullParameter(materialEditFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity when the seek finishes.
                materialEditFragment.requireActivity().runOnUiThread(new RotateTask(9, hVEAsset, materialEditFragment));
                return;
        }
    }
}
