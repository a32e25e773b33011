/*
 * Handles taps on the crop screen's ratio list. It moves the adapter's highlight and passes the
 * matching aspect ratio to imageCropView. Most rows map to a fixed width/height value in RATIOS.
 * The full-frame row is computed at tap time from the activity's crop width and height.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvalin.videoextract.adapter.CropNewAdapter;
import com.solvalin.videoextract.bean.IconBean;
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity;

/**
 * Ratio list of the crop screen: highlights the tapped ratio and gives the crop frame that ratio.
 * Rows: free, full frame, 9:16, 16:9, 1:1, 4:3, 3:4, 2.35:1, 9:21, 21:9.
 */
public final class CropRatioClickListener implements BaseQuickAdapter.OnItemClickListener<IconBean> {
    /**
     * Entries are width/height, indexed by list row. 0 is passed as is for the free row, and -1
     * marks the row that is computed at tap time.
     */
    private static final float[] RATIOS = {0f, -1f, 9f / 16f, 16f / 9f, 1f, 4f / 3f, 3f / 4f, 2.35f, 9f / 21f, 21f / 9f};

    public final VideoCutSizeHwActivity activity;

    public CropRatioClickListener(VideoCutSizeHwActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull BaseQuickAdapter<IconBean, ?> adapter, @NonNull View view, int position) {
        CropNewAdapter cropAdapter = activity.getCropAdapter();
        // Exits when there is no adapter or the row has no entry in RATIOS.
        if (cropAdapter == null || position < 0 || position >= RATIOS.length) {
            return;
        }
        cropAdapter.setSelectedIndex(position);
        cropAdapter.notifyDataSetChanged();
        float ratio = RATIOS[position];
        if (ratio < 0f) {
            // The full frame keeps the video's own ratio.
            float width = activity.getCropWidth();
            float height = activity.getCropHeight();
            // For example, 1920 x 1080 gives about 1.78. A height of 0 gives 0, the same value as
            // the free row.
            ratio = height > 0f ? width / height : 0f;
        }
        activity.getBinding().imageCropView.setAspectRatio(ratio);
    }
}
