/*
 * Implements two unrelated callbacks on one object and casts its three untyped fields on each
 * call. onFinished closes VideoSegmentationActivity and opens VideoSegmentationListActivity with
 * the segmentation result, while onSeekFinished passes work for a MaterialEditFragment to the UI
 * thread, as a DispatchTask for kind 0 or a RotateTask otherwise. Kind has no effect on
 * onFinished.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.solvalin.videoextract.bean.MaterialEditData;
import com.solvalin.videoextract.ui.huawei.fragment.MaterialEditFragment;
import com.solvalin.videoextract.ui.huawei.util.TransformView;
import com.solvalin.videoextract.ui.video.VideoSegmentationActivity;
import com.solvalin.videoextract.ui.video.VideoSegmentationListActivity;

import java.io.Serializable;

/**
 * Shared callback for segmentation completion and editor seek events; {@code kind} selects the seek behaviour.
 */
public final class UiCallbackTask implements HuaweiVideoEditor.SeekCallback, MediaScanHelper.ScanCallback {

    /**
     * Each callback casts these fields to its own types. onFinished needs an activity, a String
     * and a ResultHolder. Seek kind 0 needs a fragment, a String and an HVEAsset. Other kinds need a
     * fragment, a MaterialEditData and a TransformView. A mismatch throws ClassCastException.
     */
    public final Object target;
    public final Serializable payload;
    public final Object extra;
    public final int kind;

    public UiCallbackTask(Object target, Serializable payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Hides the loading state and opens the segmentation result list.
     */
    @Override
    public final void onFinished() {
        VideoSegmentationActivity activity = (VideoSegmentationActivity) this.target;
        // All casts and null checks run before any UI change, so a mismatched field throws without
        // dismissing the loading state.
        String str = (String) this.payload;
        ResultHolder savePath = (ResultHolder) this.extra;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$str");
        Intrinsics.checkNotNullParameter(savePath, "$savePath");
        activity.dismissLoading();
        // String.valueOf turns a null value into the text "null" instead of failing.
        String savePathText = String.valueOf(savePath.value);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, VideoSegmentationListActivity.class);
        // In the extras, type tags the request, s1 carries the passed string and s2 the save path
        // text.
        bundle.putString("type", "VIDEO_TAG_SEGMENTATION");
        bundle.putString("s1", str);
        bundle.putString("s2", savePathText);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Finishing after startActivity drops this screen from the back stack, so Back returns
        // past it.
        activity.finish();
    }


    @Override
    public final void onSeekFinished() {
        switch (this.kind) {
            case 0: {
                MaterialEditFragment fragment = (MaterialEditFragment) this.target;
                String str = (String) this.payload;
                HVEAsset asset = (HVEAsset) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached; runOnUiThread runs the task at once on the UI thread and posts it
                // otherwise.
                fragment.requireActivity().runOnUiThread(new DispatchTask(fragment, str, 2, asset));
                return;
            }
            default: {
                MaterialEditFragment fragment = (MaterialEditFragment) this.target;
                MaterialEditData materialEditData = (MaterialEditData) this.payload;
                TransformView transformView = (TransformView) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(transformView, "$transformView");
                Activity activity = fragment.getActivity();
                // Unlike kind 0, a detached fragment here just skips the rotate step.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new RotateTask(8, materialEditData, transformView));
                return;
            }
        }
    }


}
