/*
 * Both actions work on the rotate screen's shared Jzvd player. The rotation step keeps its
 * quarter-turn count in activity.currentIndex, so the angle stays on the activity between taps.
 * The one-argument togglePlay passes the rotate screen's binding, player button and icons to the
 * four-argument form, which needs only those.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.solvalin.videoextract.databinding.ActivityVideoRatateBinding;
import com.solvalin.videoextract.ui.video.VideoRatateActivity;
import com.xiaoyin.nowatermk.R;

/**
 * Clicks of the rotate screen: 0 play/pause, 1 turns the preview a quarter clockwise.
 */
public final class RotateClickListener implements View.OnClickListener {
    public final VideoRatateActivity activity;
    public final int action;

    public RotateClickListener(VideoRatateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                togglePlay(activity);
                return;
            default:
                // Cycles 0, 1, 2, 3, 0. For example, index 3 becomes 0, so the rotation goes from
                // 270 back to 0 degrees instead of growing to 360.
                activity.currentIndex = (activity.currentIndex + 1) % 4;
                Jzvd.setTextureViewRotation(activity.currentIndex * 90);
                return;
        }
    }

    static void togglePlay(VideoRatateActivity activity) {
        ActivityVideoRatateBinding binding = activity.getBinding();
        togglePlay(binding.videoPlayer, binding.viewPlays, R.mipmap.ic_play, R.mipmap.ic_zt);
    }

    /** Pauses a playing video or resumes a paused one; the play button shows the next action. */
    static void togglePlay(Jzvd player, ImageView button, int playIcon, int pauseIcon) {
        boolean playing;
        // Any exception here, such as no media interface yet, counts as not playing, so the tap
        // takes the resume path.
        try {
            playing = player.mediaInterface.isPlaying();
        } catch (Exception e) {
            playing = false;
        }
        // A playing video gets the play icon because this tap pauses it; a paused one gets the
        // pause icon.
        Drawable drawable = button.getResources().getDrawable(playing ? playIcon : pauseIcon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        button.setImageDrawable(drawable);
        if (playing) {
            Jzvd.goOnPlayOnPause();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }
}
