package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.drawable.Drawable;
import android.view.View;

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
                activity.currentIndex = (activity.currentIndex + 1) % 4;
                Jzvd.setTextureViewRotation(activity.currentIndex * 90);
                return;
        }
    }

    /** Pauses a playing video or resumes a paused one; the play button shows the next action. */
    static void togglePlay(VideoRatateActivity activity) {
        ActivityVideoRatateBinding binding = activity.getBinding();
        boolean playing;
        try {
            playing = binding.videoPlayer.mediaInterface.isPlaying();
        } catch (Exception e) {
            playing = false;
        }
        Drawable drawable = activity.getResources().getDrawable(playing ? R.mipmap.ic_play : R.mipmap.ic_zt);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.viewPlays.setImageDrawable(drawable);
        if (playing) {
            Jzvd.goOnPlayOnPause();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }
}
