/*
 * One listener class serves several buttons of AudioPlayActivity: the action code fixed at
 * construction picks the branch in onClick, and both branches act only on what the activity owns,
 * namely its player, its binding and its delete listener.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;

import com.solvalin.videoextract.tools.view.ConfirmDialog;
import com.solvalin.videoextract.ui.audio.AudioPlayActivity;
import com.xiaoyin.nowatermk.R;

/**
 * Buttons of the audio player: action 0 plays or pauses, together with the animation; any other
 * action asks before deleting the file.
 */
public final class PlayerActionListener implements View.OnClickListener {
    public final AudioPlayActivity activity;
    public final int action;

    public PlayerActionListener(AudioPlayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                MediaPlayer player = activity.getMediaPlayer();
                // Until the activity has a player, the click does nothing.
                if (player == null) {
                    return;
                }
                boolean playing = player.isPlaying();
                // The icon shows the next action: while playing it switches to the play icon,
                // because this click pauses; while paused it switches to the pause icon.
                Drawable d = activity.getResources().getDrawable(playing ? R.mipmap.ic_play_white : R.mipmap.ic_pause_white);
                // Gives the drawable its intrinsic minimum size as bounds before it is set on the
                // image view.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                activity.getBinding().imPlay.setImageDrawable(d);
                if (playing) {
                    player.pause();
                    activity.getBinding().lottieAnimationView.pauseAnimation();
                } else {
                    player.start();
                    activity.getBinding().lottieAnimationView.playAnimation();
                }
                return;
            default:
                new ConfirmDialog(activity, new AudioPlayActivity.DeleteConfirmListener(activity))
                        .showConfirmDialog("删除音频", "是否确认删除该音频", "确认删除");
                return;
        }
    }
}
