/*
 * Listener for the end-point, playback and fade-in controls of the audio cut screen, with the
 * control fixed by action. All state lives on AudioCutActivity: startTime and endTime in
 * milliseconds, fadeInSeconds, segmentCount and mediaPlayer. Each move of the end goes through
 * rangeChanged, so the labels, the waveform range and the player stay in step. Fade-in changes
 * call computeSegmentCount first, because segmentCount bounds the raise.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaMetadataRetriever;
import android.view.View;

import com.solvalin.videoextract.bean.LocalVideoBean;
import com.solvalin.videoextract.databinding.ActivityAudioCutBinding;
import com.solvalin.videoextract.ui.audio.AudioCutActivity;
import com.xiaoyin.nowatermk.R;

/**
 * The end-side and fade-in buttons of the audio cut screen (AudioCutClickListener has the start
 * side): 0 lowers the fade-in, 1 opens the time dialog on the end, 2 saves the selection, 3 moves
 * the end 50 ms later, 4 plays or pauses, 5 takes the playback position as the end, any other
 * value raises the fade-in.
 */
public final class AudioCutButtonListener implements View.OnClickListener {
    public final int action;
    public final AudioCutActivity activity;

    public AudioCutButtonListener(AudioCutActivity audioCutActivity, int action) {
        this.action = action;
        this.activity = audioCutActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityAudioCutBinding binding = this.activity.getBinding();
        switch (this.action) {
            case 0: {
                this.activity.computeSegmentCount();
                this.activity.triggerVibration();
                // The fade-in never drops below 0: 3 becomes 2, and 0 stays 0.
                this.activity.fadeInSeconds = Math.max(this.activity.fadeInSeconds - 1, 0);
                binding.viewDanRu.setText(String.valueOf(this.activity.fadeInSeconds));
                return;
            }
            case 1: {
                LocalVideoBean bean = new LocalVideoBean();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The duration comes from the file's metadata rather than the player, so the
                    // dialog opens even when mediaPlayer is null. A missing or unparsable duration
                    // is caught, and the bean keeps the duration it was created with.
                    retriever.setDataSource(this.activity.sourcePath);
                    bean.duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The release is guarded separately, so a failure there is printed and not
                        // thrown from the click handler.
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.activity.getTimeSettingDialog().show(this.activity.startTime, this.activity.endTime, bean.duration, false);
                return;
            }
            case 2: {
                this.activity.checkVipAndCut(false);
                return;
            }
            case 3: {
                // The end stops at the file's end.
                this.activity.triggerVibration();
                // With a 10,000 ms track, an end at 9,950 ms moves to 10,000; a further tap would
                // reach 10,050 and is ignored.
                if (this.activity.mediaPlayer != null && this.activity.endTime + 50 <= this.activity.mediaPlayer.getDuration()) {
                    this.activity.endTime += 50;
                    rangeChanged(binding);
                }
                return;
            }
            case 4: {
                // A null player counts as not playing and goes to startPlayback.
                if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.isPlaying()) {
                    this.activity.mediaPlayer.pause();
                    binding.imPlay.setImageResource(R.mipmap.ic_play);
                } else {
                    this.activity.startPlayback();
                }
                return;
            }
            case 5: {
                // The end has to stay at least 1000 ms after the start.
                this.activity.triggerVibration();
                // With the start at 2,000 ms, a playback position of 3,000 ms is refused and 3,001
                // ms becomes the end.
                if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.getCurrentPosition() > this.activity.startTime + 1000) {
                    this.activity.endTime = this.activity.mediaPlayer.getCurrentPosition();
                    rangeChanged(binding);
                }
                return;
            }
            default: {
                // capped at 20 and at the allowed maximum, like the fade-out
                this.activity.computeSegmentCount();
                this.activity.triggerVibration();
                // With fadeInSeconds 19 and segmentCount 25 the result is 20. A segmentCount below
                // the current value pulls the fade-in down to it, e.g. 6 with segmentCount 4 gives
                // 4.
                this.activity.fadeInSeconds = Math.min(Math.min(this.activity.fadeInSeconds + 1, 20), this.activity.segmentCount);
                binding.viewDanRu.setText(String.valueOf(this.activity.fadeInSeconds));
                return;
            }
        }
    }

    // Shows the new range and pauses at its start.
    private void rangeChanged(ActivityAudioCutBinding binding) {
        this.activity.updateTimeLabels();
        binding.audioEditView.setRange(this.activity.startTime, this.activity.endTime);
        // Both callers check mediaPlayer for null before calling, and the uses here rely on that.
        if (this.activity.mediaPlayer.isPlaying()) {
            binding.imPlay.setImageResource(R.mipmap.ic_play);
            this.activity.mediaPlayer.pause();
        }
        // The cast narrows startTime to the int milliseconds seekTo takes.
        this.activity.mediaPlayer.seekTo((int) this.activity.startTime);
    }
}
