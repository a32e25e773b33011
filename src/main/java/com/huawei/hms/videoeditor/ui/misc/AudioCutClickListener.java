/*
 * Handles clicks on the audio cut screen. The action code given at construction picks which edit
 * to make on the shared AudioCutActivity. Actions 0, 4, 5 and 6 move startTime or endTime and
 * refresh the labels and the range on audioEditView. When a player exists, they also pause it,
 * reset the play icon and seek it to the start. The other actions open the time dialog with the
 * file's measured duration, hand off the cut, toggle the settings panel, or step the fade-out
 * value. All state lives in the activity's fields, so each click reads and writes them directly.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaMetadataRetriever;
import android.view.View;

import com.solvalin.videoextract.bean.LocalVideoBean;
import com.solvalin.videoextract.tools.view.TimeSettingDialog;
import com.solvalin.videoextract.ui.audio.AudioCutActivity;
import com.xiaoyin.nowatermk.R;

public final class AudioCutClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 moves the start later, 1 opens the dialog, 2 cuts, 3
     * toggles the panel, 4 moves the start earlier, 5 moves the end earlier, 6 takes the start
     * from playback, and 7 raises the fade. Any other value, negatives included, lowers the fade.
     */
    public final int action;
    public final AudioCutActivity activity;

    public AudioCutClickListener(AudioCutActivity audioCutActivity, int action) {
        this.action = action;
        this.activity = audioCutActivity;
    }

    @Override
    public final void onClick(View view) {
        LocalVideoBean localVideoBean;
        switch (this.action) {
            case 0: {
                // move the start 50 ms later
                this.activity.triggerVibration();
                long j = this.activity.startTime;
                // The start advances only while it sits more than 1000 ms before the end. With end
                // 5000, a start of 2000 becomes 2050, while a start of 4000 stays put.
                if (j < this.activity.endTime - 1000) {
                    this.activity.startTime = j + 50;
                    this.activity.updateTimeLabels();
                    this.activity.getBinding().audioEditView.setRange(this.activity.startTime, this.activity.endTime);
                    // Pausing before the seek keeps the play icon in step with a stopped player
                    // that is being moved to the new start.
                    if (this.activity.mediaPlayer != null) {
                        if (this.activity.mediaPlayer.isPlaying()) {
                            this.activity.getBinding().imPlay.setImageResource(R.mipmap.ic_play);
                            this.activity.mediaPlayer.pause();
                        }
                        this.activity.mediaPlayer.seekTo((int) this.activity.startTime);
                    }
                }
                return;
            }
            case 1: {
                // open the time setting dialog with the file's duration
                TimeSettingDialog dialog = this.activity.getTimeSettingDialog();
                long start = this.activity.startTime;
                long end = this.activity.endTime;
                String path = this.activity.sourcePath;
                localVideoBean = new LocalVideoBean();
                localVideoBean.src_path = path;
                // The duration is read from the file itself, not from the activity. If the
                // duration is missing or unreadable, Long.valueOf throws; the exception is caught,
                // so the bean keeps its initial duration and the dialog still opens.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    Number number = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    localVideoBean.duration = number.longValue();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Throwable t) {
                        // release() may declare IOException; pass it on unchanged
                        throw rethrow(t);
                    }
                }
                dialog.show(start, end, localVideoBean.duration, true);
                return;
            }
            case 2: {
                this.activity.checkVipAndCut(true);
                return;
            }
            case 3: {
                // expand or collapse the settings panel
                if (this.activity.cutFlag) {
                    this.activity.getBinding().viewSet.setVisibility(View.GONE);
                    this.activity.getBinding().viewImg
                            .setImageDrawable(this.activity.getDrawable(R.drawable.baseline_expand_more_24));
                    this.activity.getBinding().viewText.setText("\u67e5\u770b\u8bbe\u7f6e");
                } else {
                    this.activity.getBinding().viewSet.setVisibility(View.VISIBLE);
                    this.activity.getBinding().viewImg
                            .setImageDrawable(this.activity.getDrawable(R.drawable.baseline_expand_less_24));
                    this.activity.getBinding().viewText.setText("\u6536\u8d77\u9762\u677f");
                }
                // XOR with true toggles the flag, so the next click takes the other branch.
                this.activity.cutFlag ^= true;
                return;
            }
            case 4: {
                // move the start 50 ms earlier
                this.activity.triggerVibration();
                long j = this.activity.startTime;
                // A start of 120 becomes 70, but a start of 50 or less is left as is, so stepping
                // never makes it zero or negative.
                if (j > 50) {
                    this.activity.startTime = j - 50;
                    AudioCutActivity audioCutActivity = this.activity;
                    audioCutActivity.updateTimeLabels();
                    this.activity.getBinding().audioEditView.setRange(this.activity.startTime, this.activity.endTime);
                }
                // Unlike the other nudges, the pause and seek sit outside the check, so they run
                // even when the start did not move.
                if (this.activity.mediaPlayer != null) {
                    if (this.activity.mediaPlayer.isPlaying()) {
                        this.activity.getBinding().imPlay.setImageResource(R.mipmap.ic_play);
                        this.activity.mediaPlayer.pause();
                    }
                    this.activity.mediaPlayer.seekTo((int) this.activity.startTime);
                }
                return;
            }
            case 5: {
                // move the end 50 ms earlier
                this.activity.triggerVibration();
                long end = this.activity.endTime;
                long step = 50;
                // The end moves back only while it stays more than 50 ms after the start. With
                // start 1000, an end of 1100 becomes 1050, but an end of 1040 stays.
                if (end > this.activity.startTime + step) {
                    this.activity.endTime = end - step;
                    this.activity.updateTimeLabels();
                    this.activity.getBinding().audioEditView.setRange(this.activity.startTime, this.activity.endTime);
                    if (this.activity.mediaPlayer != null) {
                        if (this.activity.mediaPlayer.isPlaying()) {
                            this.activity.getBinding().imPlay.setImageResource(R.mipmap.ic_play);
                            this.activity.mediaPlayer.pause();
                        }
                        // After the end moves, the player is sent back to the start, not to the
                        // new end.
                        this.activity.mediaPlayer.seekTo((int) this.activity.startTime);
                    }
                }
                return;
            }
            case 6: {
                // use the current playback position as the start
                this.activity.triggerVibration();
                // Uses the player only when one exists, like the check further down.
                if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.getCurrentPosition() < this.activity.endTime - 1000) {
                    // With end 8000, a playback position of 6999 ms passes the check and becomes
                    // the new start; 7000 does not.
                    this.activity.startTime = this.activity.mediaPlayer.getCurrentPosition();
                    this.activity.updateTimeLabels();
                    this.activity.getBinding().audioEditView.setRange(this.activity.startTime, this.activity.endTime);
                    if (this.activity.mediaPlayer != null) {
                        if (this.activity.mediaPlayer.isPlaying()) {
                            this.activity.getBinding().imPlay.setImageResource(R.mipmap.ic_play);
                            this.activity.mediaPlayer.pause();
                        }
                        this.activity.mediaPlayer.seekTo((int) this.activity.startTime);
                    }
                }
                return;
            }
            case 7: {
                // raise the fade-out value, capped at 20 and at the allowed maximum
                this.activity.computeSegmentCount();
                this.activity.triggerVibration();
                int fade = this.activity.fadeOutSeconds;
                int max = this.activity.segmentCount;
                // Below the bound, the value rises by one and is clamped to 20. At or above the
                // bound, it is set to the bound, which can lower it: fade 5 with bound 3 gives 3,
                // and fade 20 with bound 30 stays 20.
                if (fade < max) {
                    if ((this.activity.fadeOutSeconds = fade + 1) >= 20) {
                        this.activity.fadeOutSeconds = 20;
                    }
                } else {
                    this.activity.fadeOutSeconds = max;
                }
                this.activity.getBinding().viewDanChu.setText(String.valueOf(this.activity.fadeOutSeconds));
                return;
            }
            default: {
                // lower the fade-out value, not below 0
                this.activity.computeSegmentCount();
                this.activity.triggerVibration();
                int fade = this.activity.fadeOutSeconds;
                // A value of 3 becomes 2; 0 or a negative value is set to 0.
                if (fade > 0) {
                    fade--;
                    this.activity.fadeOutSeconds = fade;
                } else {
                    this.activity.fadeOutSeconds = 0;
                }
                this.activity.getBinding().viewDanChu.setText(String.valueOf(this.activity.fadeOutSeconds));
                return;
            }
        }
    }

    /**
     * Throws the given Throwable as it is. The cast to T is unchecked and erased, so checked
     * exceptions pass through without being declared or wrapped, and the caller's throw statement
     * is never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
