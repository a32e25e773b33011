/*
 * Handles three buttons of the add-audio screen, chosen by actionType. Action 0 restarts the video
 * from zero, and also the audio player if an audio path is set. Action 1 opens the audio list for
 * a result and pauses the audio. Any other value confirms: it pauses playback, then with audio
 * chosen it either merges it into the video or, for a non-VIP user past a usage limit, shows a
 * reward-ad dialog. With no audio chosen it shows a centred toast. All state used lives on the
 * activity: its binding, audioPath and mediaPlayer.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.solvalin.videoextract.ui.audio.AudioListActivity;
import com.solvalin.videoextract.ui.video.VideoAddAudioActivity;
import com.xiaoyin.nowatermk.R;

public final class AddAudioClickListener implements View.OnClickListener {
    public final VideoAddAudioActivity activity;

    /**
     * 0 replays, 1 picks audio, and any other value confirms.
     */
    public final int actionType;

    public AddAudioClickListener(VideoAddAudioActivity videoAddAudioActivity, int actionType) {
        this.actionType = actionType;
        this.activity = videoAddAudioActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionType = this.actionType;
        VideoAddAudioActivity videoAddAudioActivity = this.activity;
        switch (actionType) {
            case 0:
                Intrinsics.checkNotNullParameter(videoAddAudioActivity, "this$0");
                videoAddAudioActivity.getBinding().videoPlayer.seekTo(0);
                videoAddAudioActivity.getBinding().videoPlayer.start();
                videoAddAudioActivity.getBinding().viewPlays.setImageResource(R.mipmap.ic_zt);
                String replayAudioPath = videoAddAudioActivity.audioPath;
                // audioPath must be non-null; an empty string means no audio was chosen, so only
                // the video restarts.
                Intrinsics.checkNotNull(replayAudioPath);
                if (replayAudioPath.length() > 0) {
                    MediaPlayer mediaPlayer = videoAddAudioActivity.mediaPlayer;
                    // mediaPlayer must exist whenever audioPath is non-empty, or checkNotNull
                    // throws.
                    Intrinsics.checkNotNull(mediaPlayer);
                    mediaPlayer.seekTo(0);
                    MediaPlayer mediaPlayer2 = videoAddAudioActivity.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer2);
                    mediaPlayer2.start();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(videoAddAudioActivity, "this$0");
                Bundle bundle = new Bundle();
                Intent intent = new Intent(videoAddAudioActivity, AudioListActivity.class);
                bundle.putString("type", "VIDEO_TAG_ADDAUDIO");
                intent.putExtras(bundle);
                // Request code 999 marks this pick for the activity's result handling; the same
                // bundle goes both into the intent extras and into the options argument.
                ActivityCompat.startActivityForResult(videoAddAudioActivity, intent, 999, bundle);
                MediaPlayer mediaPlayer3 = videoAddAudioActivity.mediaPlayer;
                // mediaPlayer must be non-null here even before any audio is picked, or
                // checkNotNull throws.
                Intrinsics.checkNotNull(mediaPlayer3);
                mediaPlayer3.pause();
                videoAddAudioActivity.getBinding().viewPlays.setImageResource(R.mipmap.ic_play);
                return;
            default:
                Intrinsics.checkNotNullParameter(videoAddAudioActivity, "this$0");
                // Starts true and is cleared when audioPath is empty, which sends control to the
                // toast at the end.
                boolean hasAudio = true;
                if (videoAddAudioActivity.getBinding().videoPlayer.isPlaying()) {
                    videoAddAudioActivity.getBinding().videoPlayer.pause();
                    videoAddAudioActivity.getBinding().viewPlays.setImageResource(R.mipmap.ic_play);
                }
                String selectedAudioPath = videoAddAudioActivity.audioPath;
                Intrinsics.checkNotNull(selectedAudioPath);
                if (!(selectedAudioPath.length() > 0)) {
                    hasAudio = false;
                }
                if (hasAudio) {
                    MediaPlayer mediaPlayer4 = videoAddAudioActivity.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer4);
                    if (mediaPlayer4.isPlaying()) {
                        MediaPlayer mediaPlayer5 = videoAddAudioActivity.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer5);
                        mediaPlayer5.pause();
                    }
                    String loginStatus = ConfigStore.getString("LoginSatus", "UserNotLogin");
                    // Only the exact text UserIsVip counts as VIP, because the ignoreCase argument
                    // is false.
                    boolean isVip = StringsKt.equals(loginStatus, "UserIsVip", false);
                    boolean notVip = !isVip;
                    int usedTimes = CounterUtils.getCount("VIDEO_TAG_ADD_AUDIO");
                    // MAX_TIMES falls back to 2 when the config has no value.
                    Integer maxTimes = ConfigStore.getInt("MAX_TIMES");
                    // The ad dialog opens only when the use count has reached the limit and the
                    // user is not VIP. With the default limit 2, a non-VIP user with count 2 gets
                    // the dialog, while a VIP user merges at any count.
                    if (usedTimes >= (maxTimes != null ? maxTimes.intValue() : 2) ? notVip : false) {
                        // The dialog receives the activity's AdDialogListener, and this method
                        // returns without merging.
                        new RewardAdDialog(videoAddAudioActivity, "VIDEO_TAG_ADD_AUDIO_WT", "VIDEO_TAG_ADD_AUDIO", new VideoAddAudioActivity.AdDialogListener(videoAddAudioActivity));
                        return;
                    } else {
                        videoAddAudioActivity.mergeAudio();
                        return;
                    }
                }
                // One Toast kept in ToastUtils is reused: it is created on first use, and later
                // calls replace its text, so a single toast object serves every message.
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(videoAddAudioActivity, "您还未添加任何音频哦~~", Toast.LENGTH_SHORT);
                } else {
                    toast.setText("您还未添加任何音频哦~~");
                }
                Toast toast2 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast2);
                toast2.setGravity(Gravity.CENTER, 0, 0);
                Toast toast3 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast3);
                toast3.show();
                return;
        }
    }
}
