/*
 * Click handler that opens either the video list or the image list from the given activity, but
 * only once its storage permission request returns true, and tags the launch with a type string in
 * the extras.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvalin.videoextract.ui.CopyExtractionActivity;
import com.solvalin.videoextract.ui.image.ImageListActivity;
import com.solvalin.videoextract.ui.video.VideoListActivity;

/**
 * 提取与复制点击监听器
 */
public final class ExtractionClickListener implements View.OnClickListener {
    /**
     * Mode 0 opens the video list; every other value opens the image list.
     */
    public final int mode;
    public final CopyExtractionActivity activity;

    public ExtractionClickListener(CopyExtractionActivity copyExtractionActivity, int mode) {
        this.mode = mode;
        this.activity = copyExtractionActivity;
    }

    @Override
    public final void onClick(View v) {
        int code;
        switch (this.mode) {
            case 0:
                // When the permission call returns false, nothing is started and the click has no
                // effect.
                if (this.activity.requestStoragePermissions()) {
                    Bundle bunVideo = new Bundle();
                    Intent intentVideo = new Intent(this.activity,VideoListActivity.class);
                    // The list activity receives this value under the key "type": COPYEXTRACTION
                    // here, PICTURE_TEXT in the other branch.
                    bunVideo.putString("type", "COPYEXTRACTION");
                    intentVideo.putExtras(bunVideo);
                    this.activity.startActivity(intentVideo);
                    return;
                }
                return;
            default:
                if (this.activity.requestStoragePermissions()) {
                    Bundle bunImg = new Bundle();
                    Intent mIntentImg = new Intent(this.activity, ImageListActivity.class);
                    bunImg.putString("type", "PICTURE_TEXT");
                    mIntentImg.putExtras(bunImg);
                    this.activity.startActivity(mIntentImg);
                    return;
                }
        }
    }
}
