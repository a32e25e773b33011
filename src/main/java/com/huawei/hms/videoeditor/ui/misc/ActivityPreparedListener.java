/*
 * Sets up the playback UI of one of five activity classes once a MediaPlayer finishes preparing,
 * picking the class by the kind code given at construction. Each branch casts the stored activity
 * to its class, resets the start label, shows the formatted duration as the end label, sizes the
 * progress bar to the duration, posts that activity's progress task to its handler and turns on
 * looping. The kind and the activity must agree, or the cast fails when preparation completes.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaPlayer;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.ui.video.VideoClearLogoActivity;
import com.solvalin.videoextract.ui.video.VideoExtractAudioActivity;
import com.solvalin.videoextract.ui.video.VideoGifActivity;
import com.solvalin.videoextract.ui.video.VideoMd5Activity;
import com.solvalin.videoextract.ui.video.VideoZipActivity;

public final class ActivityPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Selects the branch in onPrepared: 0 VideoClearLogoActivity, 1 VideoExtractAudioActivity, 2
     * VideoGifActivity, 3 VideoMd5Activity, and any other value VideoZipActivity.
     */
    public final int kind;
    /**
     * Kept as the common base type and cast to the concrete activity only inside onPrepared.
     */
    public final BaseActivityKt activity;

    public ActivityPreparedListener(BaseActivityKt activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // All branches repeat the same steps; only the activity class and, for kind 2, the name of
        // the posted task field differ.
        switch (kind) {
            case 0:
                VideoClearLogoActivity clearLogoActivity = (VideoClearLogoActivity) activity;
                clearLogoActivity.getBinding().startTime.setText("00:00");
                clearLogoActivity.getBinding().endTime
                        .setText(clearLogoActivity.timeFormat.format(player.getDuration()));
                // MediaPlayer.getDuration reports milliseconds, so a 95-second clip sets the bar's
                // maximum to 95000.
                clearLogoActivity.getBinding().prossBar.setMax(player.getDuration());
                // Posted only after the duration is known, so the progress task first runs with
                // the bar's maximum already set.
                clearLogoActivity.handler.post(clearLogoActivity.progressRunnable);
                player.setLooping(true);
                break;
            case 1:
                VideoExtractAudioActivity extractAudioActivity = (VideoExtractAudioActivity) activity;
                extractAudioActivity.getBinding().startTime.setText("00:00");
                extractAudioActivity.getBinding().endTime
                        .setText(extractAudioActivity.timeFormat.format(player.getDuration()));
                extractAudioActivity.getBinding().prossBar.setMax(player.getDuration());
                extractAudioActivity.handler.post(extractAudioActivity.progressRunnable);
                player.setLooping(true);
                break;
            case 2:
                VideoGifActivity gifActivity = (VideoGifActivity) activity;
                gifActivity.getBinding().startTime.setText("00:00");
                gifActivity.getBinding().endTime
                        .setText(gifActivity.timeFormat.format(player.getDuration()));
                gifActivity.getBinding().prossBar.setMax(player.getDuration());
                gifActivity.handler.post(gifActivity.progressUpdater);
                player.setLooping(true);
                break;
            case 3:
                VideoMd5Activity md5Activity = (VideoMd5Activity) activity;
                md5Activity.getBinding().startTime.setText("00:00");
                md5Activity.getBinding().endTime
                        .setText(md5Activity.timeFormat.format(player.getDuration()));
                md5Activity.getBinding().prossBar.setMax(player.getDuration());
                md5Activity.handler.post(md5Activity.progressRunnable);
                player.setLooping(true);
                break;
            // Any kind outside 0 to 3 lands here, so an unexpected value is treated as
            // VideoZipActivity rather than ignored.
            default:
                VideoZipActivity zipActivity = (VideoZipActivity) activity;
                zipActivity.getBinding().startTime.setText("00:00");
                zipActivity.getBinding().endTime
                        .setText(zipActivity.timeFormat.format(player.getDuration()));
                zipActivity.getBinding().prossBar.setMax(player.getDuration());
                zipActivity.handler.post(zipActivity.progressRunnable);
                player.setLooping(true);
                break;
        }
    }
}
