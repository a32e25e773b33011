/*
 * When a MediaPlayer finishes, resets the add-audio screen's play button and, if an audio path is
 * set, rewinds and pauses the activity's mediaPlayer.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;
import com.solvalin.videoextract.ui.video.VideoAddAudioActivity;
import com.xiaoyin.nowatermk.R;

public final class VideoAddAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoAddAudioActivity activity;

    public VideoAddAudioCompletionListener(VideoAddAudioActivity videoAddActivity) {
        this.activity = videoAddActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoAddAudioActivity videoAddActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoAddActivity, "this$0");
        videoAddActivity.getBinding().viewPlays.setImageResource(R.mipmap.ic_play);
        String str = videoAddActivity.audioPath;
        // A null audioPath throws NullPointerException here; only the empty string skips the
        // player reset.
        Intrinsics.checkNotNull(str);
        boolean hasAudio;
        if (str.length() > 0) {
            hasAudio = true;
        } else {
            hasAudio = false;
        }
        if (hasAudio) {
            // The completing player passed in is not touched. The rewind and pause act on the
            // activity's own mediaPlayer, which must be non-null.
            MediaPlayer mediaPlayer2 = videoAddActivity.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer2);
            mediaPlayer2.seekTo(0);
            MediaPlayer mediaPlayer3 = videoAddActivity.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer3);
            mediaPlayer3.pause();
        }
    }
}
