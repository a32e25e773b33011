/*
 * Runs when the music screen's player is prepared: it fills the time labels and the progress bar
 * from player.getDuration(), then restarts the activity's progress ticker on its handler.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaPlayer;

import com.solvalin.videoextract.databinding.ActivityVideoAddAudioBinding;
import com.solvalin.videoextract.ui.video.VideoAddAudioActivity;

/**
 * Prepared-listener of the music screen: shows the duration, sizes the progress bar in
 * milliseconds and starts the progress updates.
 */
public final class AddAudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoAddAudioActivity activity;
    public final int kind;

    public AddAudioPreparedListener(VideoAddAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        ActivityVideoAddAudioBinding binding = activity.getBinding();
        binding.startTime.setText("00:00");
        binding.endTime.setText(activity.getTimeFormat().format(player.getDuration()));
        // Duration and positions are both in milliseconds, so a 90,000 ms track gives a bar of
        // 90,000 steps that a playback position fits directly.
        binding.prossBar.setMax(player.getDuration());
        // Removing before posting keeps at most one ticker queued if the player is prepared again.
        activity.getHandler().removeCallbacks(activity.getProgressTicker());
        activity.getHandler().post(activity.getProgressTicker());
    }
}
