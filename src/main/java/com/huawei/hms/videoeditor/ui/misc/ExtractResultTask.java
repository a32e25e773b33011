/*
 * Shows the result of a video extraction on the extraction screen once run is called. Mode 0 loads
 * the path into the embedded Jzvd player, shrinks and hides its fullscreen button, has Glide draw
 * a poster from the same path, turns off progress saving, starts playback and then records the
 * path in ConfigStore. Any other mode hides the loading indicator, logs a failure event and shows
 * a centred toast built from videoPath and a fixed suffix.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.databinding.ActivityVideoExtractBinding;
import com.solvalin.videoextract.ui.video.VideoExtractActivity;
import com.umeng.analytics.MobclickAgent;

public final class ExtractResultTask implements Runnable {
    public final VideoExtractActivity activity;
    public final String videoPath;
    // 0 plays the extracted video; any other value reports a failure with videoPath as the message
    public final int mode;

    public ExtractResultTask(VideoExtractActivity activity, String videoPath, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.videoPath = videoPath;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String videoPath = this.videoPath;
        BaseActivityKt activity = this.activity;
        switch (mode) {
            case 0: {
                ((ActivityVideoExtractBinding) activity.getBinding()).videoPlayer.setUp(videoPath, "");
                ((ActivityVideoExtractBinding) activity.getBinding()).videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
                // The params are LinearLayout ones with a width of 50 and a height of 2 pixels, so
                // the hidden button still keeps a sliver of layout space.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 2);
                ((ActivityVideoExtractBinding) activity.getBinding()).videoPlayer.fullscreenButton.setLayoutParams(params);
                ((ActivityVideoExtractBinding) activity.getBinding()).videoPlayer.fullscreenButton.invalidate();
                Glide.with(activity).load(videoPath).into(((ActivityVideoExtractBinding) activity.getBinding()).videoPlayer.posterImageView);
                // SAVE_PROGRESS is a static field on Jzvd, so this change is not limited to this
                // player.
                Jzvd.SAVE_PROGRESS = false;
                ((ActivityVideoExtractBinding) activity.getBinding()).videoPlayer.startVideo();
                // The path is tagged "isplay" only after startVideo has been called.
                ConfigStore.put(videoPath, "isplay");
                return;
            }
            default: {
                activity.hideLoading();
                MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL");
                // In this branch videoPath holds the failure text rather than a file path.
                String message = videoPath + ",\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01";
                // a single shared toast is reused so repeated failures replace the text
                Toast toast = ToastUtils.toast;
                // The toast is created on the first failure with this activity as its context, and
                // later failures only change its text.
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast shown = ToastUtils.toast;
                // Centred with zero offsets, and reapplied on every
                // failure.
                shown.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.toast.show();
                return;
            }
        }
    }
}
