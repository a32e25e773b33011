/*
 * Handles clicks for several video activities, using action to choose which activity target is
 * cast to and what runs. Cases 1 and 4 toggle playback and the play icon. Case 0 and the default
 * pause playback and then clear the audio or compress the video. Case 2 exports a GIF, case 3
 * opens SearchVideoActivity with the list's video type, and case 5 merges the selected videos.
 * Clearing audio, merging and compressing each pass first through a reward-ad gate built from the
 * stored login status, a per-feature counter and MAX_TIMES.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.databinding.ActivityVideoClearAudioBinding;
import com.solvalin.videoextract.databinding.ActivityVideoZipBinding;
import com.solvalin.videoextract.ui.video.SearchVideoActivity;
import com.solvalin.videoextract.ui.video.VideoClearAudioActivity;
import com.solvalin.videoextract.ui.video.VideoExtractAudioActivity;
import com.solvalin.videoextract.ui.video.VideoGifActivity;
import com.solvalin.videoextract.ui.video.VideoListActivity;
import com.solvalin.videoextract.ui.video.VideoMd5Activity;
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity;
import com.solvalin.videoextract.ui.video.VideoZipActivity;
import com.xiaoyin.nowatermk.R;

/**
 * Click listener that runs one of several video activity actions, chosen by the action index.
 */
public final class VideoPlaybackClickListener implements View.OnClickListener {
    public final BaseActivityKt target;

    public final int action;

    public VideoPlaybackClickListener(BaseActivityKt target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The target must be the activity type that matches the action; a mismatch throws
        // ClassCastException at the cast.
        switch (this.action) {
            case 0: {
                VideoClearAudioActivity activity = (VideoClearAudioActivity) this.target;
                // Throws if the target is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoView videoPlayer = activity.getBinding().videoPlayer;
                Intrinsics.checkNotNull(videoPlayer);
                // Playback is only paused here, never started, and the icon switches to ic_play.
                if (videoPlayer.isPlaying()) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_play);
                    Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_play)");
                    // Bounds are set to the drawable's minimum size before it is shown.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    ((ActivityVideoClearAudioBinding) activity.getBinding()).viewPlays.setImageDrawable(drawable);
                    ((ActivityVideoClearAudioBinding) activity.getBinding()).videoPlayer.pause();
                }
                // An ad is needed unless the stored "LoginSatus" is "UserIsVip".
                boolean isNeedWatchingAdvertisements = !StringsKt.equals(
                        ConfigStore.getString("LoginSatus", "UserNotLogin"),
                        "UserIsVip", false);
                // Example: a non-VIP user with a count of 1 and no stored MAX_TIMES gets maxTime
                // 2; since 1 < 2, no ad is needed and clearAudio runs, while a count of 2 opens
                // the reward-ad dialog.
                int num = CounterUtils.getCount("VIDEO_TAG_CLEARAUDIO");
                Integer integer = ConfigStore.getInt("MAX_TIMES");
                // Used when MAX_TIMES has no stored value.
                int maxTime = 2;
                if (integer != null) {
                    maxTime = integer;
                }
                if (num < maxTime) {
                    isNeedWatchingAdvertisements = false;
                }
                if (isNeedWatchingAdvertisements) {
                    // The dialog gets an ad tag, the counter key and a callback bound to the
                    // activity; clearAudio is not called directly on this path.
                    new RewardAdDialog(activity, "WATCH_TV_CLEARAUDIO", "VIDEO_TAG_CLEARAUDIO", new VideoClearAudioActivity.ReviewCallback(activity));
                } else {
                    activity.clearAudio();
                }
                break;
            }
            case 1: {
                VideoExtractAudioActivity activity1 = (VideoExtractAudioActivity) this.target;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                VideoView videoPlayer = activity1.getBinding().videoPlayer;
                Intrinsics.checkNotNull(videoPlayer);
                // Toggles playback: a playing video is paused and shows ic_play, otherwise it is
                // started and shows ic_zt.
                if (videoPlayer.isPlaying()) {
                    activity1.getBinding().viewPlays.setImageResource(R.mipmap.ic_play);
                    activity1.getBinding().videoPlayer.pause();
                } else {
                    activity1.getBinding().viewPlays.setImageResource(R.mipmap.ic_zt);
                    activity1.getBinding().videoPlayer.start();
                }
                break;
            }
            case 2: {
                VideoGifActivity activity2 = (VideoGifActivity) this.target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.exportGif();
                break;
            }
            case 3: {
                VideoListActivity activity3 = (VideoListActivity) this.target;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Class<SearchVideoActivity> destinationActivity = SearchVideoActivity.class;
                String key = "type";
                String value = activity3.videoType;
                Bundle bundle = new Bundle();
                // The activity's videoType is handed to IntentFactory.create under the key "type"
                // together with a fresh Bundle, which is then attached as the intent's extras.
                Intent intent = IntentFactory.create(activity3, destinationActivity, bundle, key, value);
                intent.putExtras(bundle);
                activity3.startActivity(intent);
                break;
            }
            case 4: {
                VideoMd5Activity activity4 = (VideoMd5Activity) this.target;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // Nothing happens when the binding holds no player.
                if (activity4.getBinding().videoPlayer != null) {
                    VideoView videoPlayer = activity4.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(videoPlayer);
                    if (videoPlayer.isPlaying()) {
                        Drawable drawable1 = activity4.getResources().getDrawable(R.mipmap.ic_play);
                        Intrinsics.checkNotNullExpressionValue(drawable1, "resources.getDrawable(R.mipmap.ic_play)");
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                                drawable1.getMinimumHeight());
                        activity4.getBinding().viewPlays.setImageDrawable(drawable1);
                        activity4.getBinding().videoPlayer.pause();
                    } else {
                        Drawable drawable2 = activity4.getResources().getDrawable(R.mipmap.ic_zt);
                        Intrinsics.checkNotNullExpressionValue(drawable2, "resources.getDrawable(R.mipmap.ic_zt)");
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                                drawable2.getMinimumHeight());
                        activity4.getBinding().viewPlays.setImageDrawable(drawable2);
                        activity4.getBinding().videoPlayer.start();
                    }
                }
                break;
            }
            case 5: {
                VideoMultipleListActivity activity5 = (VideoMultipleListActivity) this.target;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // Merging needs at least two selected videos; zero or one shows a toast instead.
                if (activity5.selectedList.size() > 1) {
                    // Same gate as case 0, counted under VIDEO_TAG_MERGE.
                    boolean isNeedWatchingAdvertisements = !StringsKt.equals(
                            ConfigStore.getString("LoginSatus", "UserNotLogin"),
                            "UserIsVip", false);
                    int num = CounterUtils.getCount("VIDEO_TAG_MERGE");
                    Integer integer = ConfigStore.getInt("MAX_TIMES");
                    int maxTime = 2;
                    if (integer != null) {
                        maxTime = integer;
                    }
                    if (num < maxTime) {
                        isNeedWatchingAdvertisements = false;
                    }
                    if (isNeedWatchingAdvertisements) {
                        new RewardAdDialog(activity5, "VIDEO_TAG_MERGE_WT",
                                "VIDEO_TAG_MERGE", new VideoMultipleListActivity.MergeDialogCallback(activity5));
                    } else {
                        // A loading message is shown before the save starts.
                        activity5.showLoading("正在保存中...");
                        // The save runs as a coroutine in the activity's lifecycle scope, so it is
                        // cancelled when that lifecycle is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity5),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> SaveVideoMergeContinuationKt.saveVideoMerge(activity5, continuation));
                    }
                } else {
                    // One static Toast is reused: it is created on first use, and after that only
                    // its text is replaced.
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(activity5, "至少选择两个视频拼接！！！", Toast.LENGTH_LONG);
                    } else {
                        ToastUtils.toast.setText("至少选择两个视频拼接！！！");
                    }
                    Toast toast = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast);
                    // Converts 64 dp to pixels with rounding: density 2.0 gives 128.5, truncated
                    // to 128, and density 1.5 gives 96.
                    int num = (int) (activity5.getResources().getDisplayMetrics().density
                            * 64.0F + 0.5F);
                    toast.setGravity(Gravity.BOTTOM, 0, num);
                    ToastUtils.toast.show();
                }
                break;
            }
            default: {
                // Every action outside 0 to 5 lands here and casts target to VideoZipActivity.
                VideoZipActivity activity6 = (VideoZipActivity) this.target;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                VideoView videoPlayer = activity6.getBinding().videoPlayer;
                Intrinsics.checkNotNull(videoPlayer);
                // As in case 0, playback is only paused, never started.
                if (videoPlayer.isPlaying()) {
                    ((ActivityVideoZipBinding) activity6.getBinding()).viewPlays.setImageResource(R.mipmap.ic_play);
                    ((ActivityVideoZipBinding) activity6.getBinding()).videoPlayer.pause();
                }
                // Same gate, counted under VIDEO_TAG_ZIP; when no ad is needed, compressVideo runs
                // at once.
                boolean isNeedWatchingAdvertisements = !StringsKt.equals(
                        ConfigStore.getString("LoginSatus", "UserNotLogin"),
                        "UserIsVip", false);
                int num = CounterUtils.getCount("VIDEO_TAG_ZIP");
                Integer integer = ConfigStore.getInt("MAX_TIMES");
                int maxTime = 2;
                if (integer != null) {
                    maxTime = integer;
                }
                if (num < maxTime) {
                    isNeedWatchingAdvertisements = false;
                }
                if (isNeedWatchingAdvertisements) {
                    new RewardAdDialog(activity6, "WATCH_TV_ZIP", "VIDEO_TAG_ZIP", new VideoZipActivity.ReviewCallback(activity6));
                } else {
                    activity6.compressVideo();
                }
            }
        }
    }

}
