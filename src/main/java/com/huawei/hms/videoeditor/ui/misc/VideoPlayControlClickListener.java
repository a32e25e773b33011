/*
 * Handles taps on the video player screen, with the action fixed when the listener is built: 0
 * toggles play and pause, 1 rewinds the player's media interface to zero and resumes playback, and
 * any other value opens a confirm dialog whose answer goes to the activity's
 * DeleteConfirmCallback. togglePlay is a package-level static, so VideoPlayFileClickListener
 * reuses the same toggle.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import cn.jzvd.Jzvd;

import com.solvalin.videoextract.databinding.ActivityVideoPlayBinding;
import com.solvalin.videoextract.tools.view.ConfirmDialog;
import com.solvalin.videoextract.ui.video.VideoPlayActivity;
import com.xiaoyin.nowatermk.R;

/**
 * Clicks of the player screen: 0 the player's own start button (play/pause), 1 replays from the
 * start, 2 deletes the video (after confirming).
 */
public final class VideoPlayControlClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;
    public final int action;

    public VideoPlayControlClickListener(VideoPlayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                togglePlay(activity);
                return;
            case 1:
                // A failing seek is only logged, and the resume call below still runs, so playback
                // continues from wherever it was.
                try {
                    activity.getBinding().videoPlayer.mediaInterface.seekTo(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Jzvd.goOnPlayOnResume();
                return;
            default:
                // Any index other than 0 and 1 reaches this branch; nothing is deleted in this
                // method, and the work is left to the callback handed to the dialog.
                new ConfirmDialog(activity, new VideoPlayActivity.DeleteConfirmCallback(activity)).showConfirmDialog("提示", "删除后不可再操作!", "确定");
                return;
        }
    }

    /** Pauses a playing video or resumes a paused one; the play button shows the next action. */
    static void togglePlay(VideoPlayActivity activity) {
        ActivityVideoPlayBinding binding = activity.getBinding();
        // Passes the player, the button view and both icons, play icon first, so the toggle logic
        // itself lives in RotateClickListener.togglePlay.
        RotateClickListener.togglePlay(binding.videoPlayer, binding.viewPlays, R.mipmap.ic_play_white, R.mipmap.ic_pause_white);
    }
}
