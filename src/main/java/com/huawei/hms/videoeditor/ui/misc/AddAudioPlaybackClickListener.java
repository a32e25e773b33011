/*
 * Listener for the controls of the add-music screen, with the control chosen by action. The video
 * view and the separate MediaPlayer holding the picked music are kept in step by hand: play starts
 * both and pause stops both. The loop box and the volume sheet act on the music player, which
 * VideoAddAudioActivity owns.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaPlayer;
import android.view.View;

import com.huawei.hms.videoeditor.ui.p.AddAudioVolumeListener;
import com.huawei.hms.videoeditor.ui.p.VolumeDialog;
import com.solvalin.videoextract.databinding.ActivityVideoAddAudioBinding;
import com.solvalin.videoextract.ui.video.VideoAddAudioActivity;
import com.xiaoyin.nowatermk.R;

import java.io.IOException;

/**
 * Clicks of the music screen: 0 plays or pauses the video together with the picked music, 1 the
 * loop box (the music preview loops as the mix will), 2 opens the volume sheet.
 */
public final class AddAudioPlaybackClickListener implements View.OnClickListener {
    public final VideoAddAudioActivity activity;
    public final int action;

    public AddAudioPlaybackClickListener(VideoAddAudioActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ActivityVideoAddAudioBinding binding = activity.getBinding();
        MediaPlayer music = activity.mediaPlayer;
        // A null or empty audioPath means no music is picked, so every branch below leaves the
        // music player alone.
        boolean hasMusic = activity.audioPath != null && activity.audioPath.length() > 0;
        switch (action) {
            case 0:
                if (binding.videoPlayer.isPlaying()) {
                    binding.videoPlayer.pause();
                    binding.viewPlays.setImageResource(R.mipmap.ic_play);
                    if (hasMusic && music != null && music.isPlaying()) {
                        music.pause();
                    }
                } else {
                    binding.videoPlayer.start();
                    binding.viewPlays.setImageResource(R.mipmap.ic_zt);
                    if (hasMusic && music != null) {
                        // The music is loaded again from the picked file and joins the video at
                        // its current position.
                        try {
                            // reset returns the player to its idle state, which setDataSource
                            // requires even after earlier playback; prepare then runs
                            // synchronously on the main thread.
                            music.reset();
                            music.setDataSource(activity.audioPath);
                            music.prepare();
                            music.setLooping(binding.viewCheck.isChecked());
                            music.setVolume(activity.getAudioVolume(), activity.getAudioVolume());
                            // Seeking to the video's position keeps the two aligned: a video
                            // resumed at 12,000 ms starts the music 12 s in.
                            music.seekTo(binding.videoPlayer.getCurrentPosition());
                            music.start();
                        } catch (IOException | IllegalStateException e) {
                            // A failure is only printed, and the video keeps playing without
                            // music.
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 1:
                if (music != null) {
                    // Only the live player's flag changes here; the play branch reads the box
                    // again after its reset, so the choice survives it.
                    music.setLooping(binding.viewCheck.isChecked());
                }
                return;
            default:
                // The dialog starts from both current volumes and reports changes through
                // AddAudioVolumeListener.
                new VolumeDialog(activity, activity.getVideoVolume(), activity.getAudioVolume(), new AddAudioVolumeListener(activity));
                return;
        }
    }
}
