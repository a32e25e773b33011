/*
 * Runs when VideoSegmentationActivity's player has prepared its source; it reads the duration in
 * milliseconds from the player and spreads it to the labels, the bar and the cut view before
 * starting the activity's periodic work.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaPlayer;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.databinding.ActivityVideoSegmentationBinding;
import com.solvalin.videoextract.ui.video.VideoSegmentationActivity;

/**
 * Prepared-listener of the split screen (kind 5): shows the duration, sizes the progress bar and
 * the timeline in milliseconds, starts the progress updates, puts the split point at half the
 * video once the timeline is laid out, and loops the video.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final BaseActivityKt activity;
    public final int kind;

    public PreparedListener(BaseActivityKt activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // activity must be a VideoSegmentationActivity, or this cast throws.
        VideoSegmentationActivity segmentationActivity = (VideoSegmentationActivity) activity;
        ActivityVideoSegmentationBinding binding = segmentationActivity.getBinding();
        binding.startTime.setText("00:00");
        // The duration, e.g. 95000 ms, is formatted by the activity's timeFormat for the end label
        // and is also the bar's maximum, so bar progress is counted in milliseconds.
        binding.endTime.setText(segmentationActivity.timeFormat.format(player.getDuration()));
        binding.prossBar.setMax(player.getDuration());
        binding.cutView.setDuration(player.getDuration());
        segmentationActivity.handler.post(segmentationActivity.progressTask);
        binding.cutView.post(segmentationActivity.cutListener);
        player.setLooping(true);
    }
}
