/*
 * One prepared-listener class serves three video screens; kind, fixed at construction, decides
 * which activity and binding type the shared field is cast to. Each branch runs the same steps on
 * its own views: reset the start label, show the duration, size the progress bar, post the
 * screen's progress runnable and turn on looping. These steps belong in onPrepared because
 * MediaPlayer reports a valid duration only once it is prepared.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaPlayer;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.databinding.ActivityVideoAddTextBinding;
import com.solvalin.videoextract.databinding.ActivityVideoCoverBinding;
import com.solvalin.videoextract.databinding.ActivityVideoFormatBinding;
import com.solvalin.videoextract.ui.video.VideoAddTextActivity;
import com.solvalin.videoextract.ui.video.VideoCoverActivity;
import com.solvalin.videoextract.ui.video.VideoFormatActivity;

/**
 * Prepared-listener of the add-text (1), cover (3) and format (4) screens: shows the duration,
 * sizes the progress bar in milliseconds, starts the progress updates and loops the video.
 */
public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final BaseActivityKt activity;
    public final int kind;

    public LoopingPreparedListener(BaseActivityKt activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        switch (kind) {
            case 1: {
                VideoAddTextActivity addTextActivity = (VideoAddTextActivity) activity;
                ActivityVideoAddTextBinding binding = addTextActivity.getBinding();
                // The start label is a fixed literal rather than a formatted 0, so it does not
                // follow the screen's time format.
                binding.startTime.setText("00:00");
                // getDuration is in milliseconds, and the screen's own Format turns it into the
                // end label.
                binding.endTime.setText(addTextActivity.getTimeFormat().format(player.getDuration()));
                // The bar's max is the duration in milliseconds, so a 95000 ms clip gives a bar
                // from 0 to 95000 and a player position maps one to one onto it.
                binding.prossBar.setMax(player.getDuration());
                // The updater is posted once, after the bar is sized, so its first run already
                // sees the right max.
                addTextActivity.getHandler().post(addTextActivity.getProgressUpdater());
                // With looping on, the player jumps back to the start at the end instead of
                // stopping there.
                player.setLooping(true);
                break;
            }
            case 3: {
                VideoCoverActivity coverActivity = (VideoCoverActivity) activity;
                ActivityVideoCoverBinding binding = coverActivity.getBinding();
                binding.startTime.setText("00:00");
                binding.endTime.setText(coverActivity.getTimeFormat().format(player.getDuration()));
                binding.prossBar.setMax(player.getDuration());
                // The cover screen posts a different runnable, getProgressTicker, on the same kind
                // of handler.
                coverActivity.getHandler().post(coverActivity.getProgressTicker());
                player.setLooping(true);
                break;
            }
            // Kind 4 and every other value land here, so the activity must then be a
            // VideoFormatActivity or the cast throws.
            default: {
                VideoFormatActivity formatActivity = (VideoFormatActivity) activity;
                ActivityVideoFormatBinding binding = formatActivity.getBinding();
                binding.startTime.setText("00:00");
                binding.endTime.setText(formatActivity.getTimeFormat().format(player.getDuration()));
                binding.prossBar.setMax(player.getDuration());
                // This screen posts on getProgressHandler rather than getHandler.
                formatActivity.getProgressHandler().post(formatActivity.getProgressUpdater());
                player.setLooping(true);
                break;
            }
        }
    }
}
