/*
 * onClick switches on a, casts b to the screen that index belongs to, and runs that screen's
 * button. Branches 1, 5 and the default toggle play and pause. Branch 2 opens the cover picker and
 * branch 3 extracts audio behind a usage limit. Branch 4 clears savePath and closes the image
 * screen, branches 6 and 8 open the sort dialog, and branch 7 makes an MD5-changing copy through
 * RxFFmpeg. Branch 9 asks before deleting and branch 0 opens the add-text dialog. Every branch
 * returns on its own, so one tap runs exactly one screen's action. State across taps lives only in
 * ConfigStore, CounterUtils and the activities' own fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.databinding.ActivityVideoExtractaudioBinding;
import com.solvalin.videoextract.tools.view.ConfirmDialog;
import com.solvalin.videoextract.tools.view.SortDialog;
import com.solvalin.videoextract.ui.video.VideoAddTextActivity;
import com.solvalin.videoextract.ui.video.AddTextCallback;
import com.solvalin.videoextract.ui.video.VideoClearAudioActivity;
import com.solvalin.videoextract.ui.video.VideoCoverActivity;
import com.solvalin.videoextract.ui.video.VideoExtractAudioActivity;
import com.solvalin.videoextract.ui.video.VideoExtractAudioActivity.ExtractAudioCallback;
import com.solvalin.videoextract.ui.video.VideoExtractImageActivity;
import com.solvalin.videoextract.ui.video.VideoGifActivity;
import com.solvalin.videoextract.ui.video.VideoListActivity;
import com.solvalin.videoextract.ui.video.VideoMd5Activity;
import com.solvalin.videoextract.ui.video.Md5TaskCallback;
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity;
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity;
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity.PlayLinksDeleteCallback;
import com.solvalin.videoextract.ui.video.VideoZipActivity;
import com.xiaoyin.nowatermk.R;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * Shared click listener for several tool screens; the index a picks the branch, and b must be the
 * activity type that branch casts to, or the cast throws ClassCastException.
 */
public final class ToolScreenClickListener implements View.OnClickListener {
    /**
     * Branch index, fixed at construction and read again on every tap.
     */
    public final int a;
    /**
     * The screen every branch casts to its own type. Nothing is checked at construction; the cast
     * happens on click, so a wrong pairing fails only at the first tap.
     */
    public final BaseActivityKt b;

    /**
     * The pair (activity, index) must match: index 0 needs a VideoAddTextActivity, 1 a
     * VideoClearAudioActivity, and so on; any index above 9 falls to the VideoZipActivity branch.
     */
    public ToolScreenClickListener(BaseActivityKt baseActivityKt, int i) {
        this.a = i;
        this.b = baseActivityKt;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.a;
        // Stays false unless the extract-audio branch finds both the limit reached and a non-VIP
        // user.
        boolean showAd = false;
        BaseActivityKt baseActivityKt = this.b;
        // Each action index belongs to the click handler of a different tool screen.
        switch (action) {
            case 0:
                VideoAddTextActivity videoAddTextActivity = (VideoAddTextActivity) baseActivityKt;
                // A null b passes the cast, so this check is where a null screen fails, with a
                // message naming this$0; every branch repeats it.
                Intrinsics.checkNotNullParameter(videoAddTextActivity, "this$0");
                // AddTextCallback is bound to this activity and passed to the dialog, which is not
                // stored here.
                new AddTextDialog(videoAddTextActivity, new AddTextCallback(videoAddTextActivity));
                return;
            case 1:
                VideoClearAudioActivity videoClearAudioActivity = (VideoClearAudioActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoClearAudioActivity, "this$0");
                // The player view can be absent from the binding, in which case the click does
                // nothing.
                if (videoClearAudioActivity.getBinding().videoPlayer != null) {
                    // Every later use reads videoPlayer from the binding again, and each read has
                    // its own null check.
                    VideoView clearAudioPlayer = videoClearAudioActivity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(clearAudioPlayer);
                    // Toggle: while playing, show the play icon and pause; otherwise show the
                    // ic_zt icon and start, so the icon always shows the action the next tap will
                    // take.
                    if (clearAudioPlayer.isPlaying()) {
                        Drawable clearAudioPlayIcon = videoClearAudioActivity.getResources().getDrawable(R.mipmap.ic_play);
                        // checkNotNullExpressionValue throws if getDrawable returned null, naming
                        // the expression in its message.
                        Intrinsics.checkNotNullExpressionValue(clearAudioPlayIcon, "resources.getDrawable(R.mipmap.ic_play)");
                        // Bounds are set from the minimum size so the drawable has a non-empty
                        // rectangle before it is handed to the view.
                        clearAudioPlayIcon.setBounds(0, 0, clearAudioPlayIcon.getMinimumWidth(), clearAudioPlayIcon.getMinimumHeight());
                        videoClearAudioActivity.getBinding().viewPlays.setImageDrawable(clearAudioPlayIcon);
                        VideoView clearAudioPausing = videoClearAudioActivity.getBinding().videoPlayer;
                        Intrinsics.checkNotNull(clearAudioPausing);
                        // pause keeps the playback position, so the next tap's start continues
                        // from it.
                        clearAudioPausing.pause();
                        return;
                    }
                    // Reached whenever the video isn't playing, which includes a video that has
                    // finished or never started.
                    Drawable clearAudioPauseIcon = videoClearAudioActivity.getResources().getDrawable(R.mipmap.ic_zt);
                    Intrinsics.checkNotNullExpressionValue(clearAudioPauseIcon, "resources.getDrawable(R.mipmap.ic_zt)");
                    clearAudioPauseIcon.setBounds(0, 0, clearAudioPauseIcon.getMinimumWidth(), clearAudioPauseIcon.getMinimumHeight());
                    videoClearAudioActivity.getBinding().viewPlays.setImageDrawable(clearAudioPauseIcon);
                    VideoView clearAudioStarting = videoClearAudioActivity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(clearAudioStarting);
                    // start continues from the paused position, so toggling never rewinds.
                    clearAudioStarting.start();
                    return;
                }
                return;
            case 2:
                VideoCoverActivity videoCoverActivity = (VideoCoverActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoCoverActivity, "this$0");
                // String.valueOf turns a null path into the text "null" instead of failing here,
                // so the next screen receives a non-null string.
                String coverPath = String.valueOf(videoCoverActivity.videoPath);
                // The extras are type = VIDEO_TAG_COVER and path = coverPath, copied into the
                // intent by putExtras.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(videoCoverActivity, VideoExtractImageActivity.class);
                bundle.putString("type", "VIDEO_TAG_COVER");
                bundle.putString("path", coverPath);
                intent.putExtras(bundle);
                // Request code 9999 is what the result handler of the cover screen has to match to
                // pick up the chosen frame.
                ActivityCompat.startActivityForResult(videoCoverActivity, intent, 9999, null);
                return;
            case 3:
                VideoExtractAudioActivity videoExtractAudioActivity = (VideoExtractAudioActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoExtractAudioActivity, "this$0");
                VideoView extractAudioPlayer = videoExtractAudioActivity.getBinding().videoPlayer;
                // This branch needs the player: a null videoPlayer fails this check, where
                // branches 1 and 5 skip the tap instead.
                Intrinsics.checkNotNull(extractAudioPlayer);
                // Playback is paused before extraction starts so the preview does not keep running
                // during the job or the ad.
                if (extractAudioPlayer.isPlaying()) {
                    ((ActivityVideoExtractaudioBinding) videoExtractAudioActivity.getBinding()).viewPlays.setImageResource(R.mipmap.ic_play);
                    VideoView extractAudioPausing = ((ActivityVideoExtractaudioBinding) videoExtractAudioActivity.getBinding()).videoPlayer;
                    Intrinsics.checkNotNull(extractAudioPausing);
                    extractAudioPausing.pause();
                }
                // Users without VIP who reached the free limit have to watch an ad first.
                boolean notVip = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                // Example: with MAX_TIMES unset the limit is 2, so a third extraction (count 2) by
                // a non-VIP user goes through the ad first; VIP users never see it.
                int extractCount = CounterUtils.getCount("VIDEO_TAG_EXTRACTAUDIO");
                // The same MAX_TIMES key limits the text tool too; each tool counts its uses under
                // its own key.
                Integer maxTimes = ConfigStore.getInt("MAX_TIMES");
                // A null MAX_TIMES falls back to a limit of 2.
                if (extractCount >= (maxTimes == null ? 2 : maxTimes.intValue())) {
                    showAd = notVip;
                }
                // The ad path and the direct path exclude each other and both return, so
                // extraction starts at most once per tap.
                if (showAd) {
                    // The callback is expected to run the extraction once the ad step completes,
                    // so extractAudio is not called directly on this path.
                    new RewardAdDialog(videoExtractAudioActivity, "WATCH_TV_EXTRACTAUDIO", "VIDEO_TAG_EXTRACTAUDIO", new ExtractAudioCallback(videoExtractAudioActivity));
                    return;
                } else {
                    // Taken below the limit or for a member. The use count isn't raised on this
                    // path.
                    videoExtractAudioActivity.extractAudio();
                    return;
                }
            case 4:
                VideoExtractImageActivity videoExtractImageActivity = (VideoExtractImageActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoExtractImageActivity, "this$0");
                // The file named strName is handled by MediaInfoUtils before the screen closes; finish comes
                // last so the activity is still a valid context for deleteVideoFromMediaStore.
                MediaInfoUtils.clearDirectory(videoExtractImageActivity.savePath);
                MediaInfoUtils.deleteVideoFromMediaStore(videoExtractImageActivity, videoExtractImageActivity.savePath);
                Log.i("====", "strName:" + videoExtractImageActivity.savePath);
                // finish runs only after both calls have returned, so an exception in either
                // leaves the screen open.
                videoExtractImageActivity.finish();
                return;
            case 5:
                VideoGifActivity videoGifActivity = (VideoGifActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoGifActivity, "this$0");
                // Same toggle as branch 1, on the GIF screen's player and button; a missing player
                // makes the tap do nothing.
                if (videoGifActivity.getBinding().videoPlayer != null) {
                    VideoView gifPlayer = videoGifActivity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(gifPlayer);
                    if (gifPlayer.isPlaying()) {
                        Drawable gifPlayIcon = videoGifActivity.getResources().getDrawable(R.mipmap.ic_play);
                        Intrinsics.checkNotNullExpressionValue(gifPlayIcon, "resources.getDrawable(R.mipmap.ic_play)");
                        gifPlayIcon.setBounds(0, 0, gifPlayIcon.getMinimumWidth(), gifPlayIcon.getMinimumHeight());
                        videoGifActivity.getBinding().viewPlays.setImageDrawable(gifPlayIcon);
                        VideoView gifPausing = videoGifActivity.getBinding().videoPlayer;
                        Intrinsics.checkNotNull(gifPausing);
                        gifPausing.pause();
                        return;
                    }
                    Drawable gifPauseIcon = videoGifActivity.getResources().getDrawable(R.mipmap.ic_zt);
                    Intrinsics.checkNotNullExpressionValue(gifPauseIcon, "resources.getDrawable(R.mipmap.ic_zt)");
                    gifPauseIcon.setBounds(0, 0, gifPauseIcon.getMinimumWidth(), gifPauseIcon.getMinimumHeight());
                    videoGifActivity.getBinding().viewPlays.setImageDrawable(gifPauseIcon);
                    VideoView gifStarting = videoGifActivity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(gifStarting);
                    gifStarting.start();
                    return;
                }
                return;
            case 6:
                VideoListActivity videoListActivity = (VideoListActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoListActivity, "this$0");
                // An empty list shows a toast instead of the sort dialog, since there is nothing
                // to sort.
                if (videoListActivity.videoList.size() <= 0) {
                    // The toast is made fresh with the screen as context, not through ToastUtils'
                    // shared one.
                    Toast.makeText(videoListActivity, "无作品数据", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    videoListActivity.getSortDialog().show();
                    return;
                }
            case 7:
                VideoMd5Activity videoMd5Activity = (VideoMd5Activity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoMd5Activity, "this$0");
                // Holder for the output path, shared with the callback so it can read the same
                // path after ffmpeg finishes.
                ResultHolder<String> resultHolder = new ResultHolder<>();
                String sourcePath = videoMd5Activity.videoPath;
                // videoPath must be set before this button is usable; a null path fails the check
                // here.
                Intrinsics.checkNotNull(sourcePath);
                // The value returned for sourcePath must be non-null, or the next check throws
                // before any output file is made.
                String sourceName = MediaInfoUtils.getFileExtension(sourcePath);
                Intrinsics.checkNotNull(sourceName);
                // Output file name is derived from the source name with the "修改MD5" label.
                resultHolder.value = MediaInfoUtils.saveVideoToDcim(videoMd5Activity, sourceName, "修改MD5");
                String inputPath = videoMd5Activity.videoPath;
                Intrinsics.checkNotNull(inputPath);
                Object outputObject = resultHolder.value;
                Intrinsics.checkNotNull(outputObject);
                String outputPath = (String) outputObject;
                RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
                // The order follows ffmpeg's: input first, then options, and -y with the output
                // path last.
                rxFFmpegCommandList.add("-i");
                rxFFmpegCommandList.add(inputPath);
                rxFFmpegCommandList.add("-metadata");
                // Writing the current time in milliseconds into the description tag makes each
                // output's bytes differ, and so its MD5 differs, while both streams are copied
                // without re-encoding.
                rxFFmpegCommandList.add("description=" + System.currentTimeMillis());
                // Copying both streams leaves audio and video untouched and avoids a re-encode, so
                // only the written metadata differs.
                rxFFmpegCommandList.add("-acodec");
                rxFFmpegCommandList.add("copy");
                rxFFmpegCommandList.add("-vcodec");
                rxFFmpegCommandList.add("copy");
                // -y lets ffmpeg overwrite an existing file at the output path instead of stopping
                // to ask.
                rxFFmpegCommandList.add("-y");
                rxFFmpegCommandList.add(outputPath);
                // build turns the list into the String[] that runCommandRxJava takes.
                String[] command = rxFFmpegCommandList.build();
                Intrinsics.checkNotNullExpressionValue(command, "cmdlist.build()");
                Md5TaskCallback md5Callback = new Md5TaskCallback(videoMd5Activity, resultHolder);
                // Runs asynchronously; the result is reported through the callback under the
                // VIDEO_TAG_MD5 tag, not returned here.
                RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new TagSubscriber("VIDEO_TAG_MD5", md5Callback));
                return;
            case 8:
                VideoMultipleListActivity videoMultipleListActivity = (VideoMultipleListActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoMultipleListActivity, "this$0");
                // Same empty-list guard as the single list screen.
                if (videoMultipleListActivity.videoList.size() <= 0) {
                    Toast.makeText(videoMultipleListActivity, "无作品数据", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    videoMultipleListActivity.getSortDialog().show();
                    return;
                }
            case 9:
                VideoPlayLinksActivity videoPlayLinksActivity = (VideoPlayLinksActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoPlayLinksActivity, "this$0");
                // Deletion happens only in the callback, after the user confirms the dialog
                // warning that the item cannot be used again.
                new ConfirmDialog(videoPlayLinksActivity, new PlayLinksDeleteCallback(videoPlayLinksActivity)).showConfirmDialog("提示", "删除后不可再操作!", "确定");
                return;
            // Every index not listed above lands here, so an unexpected index is treated as the
            // zip screen's play/pause toggle.
            default:
                VideoZipActivity videoZipActivity = (VideoZipActivity) baseActivityKt;
                Intrinsics.checkNotNullParameter(videoZipActivity, "this$0");
                // Same toggle as branches 1 and 5, on the zip screen's binding; a missing player
                // makes the tap do nothing.
                if (videoZipActivity.getBinding().videoPlayer != null) {
                    VideoView zipPlayer = videoZipActivity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(zipPlayer);
                    if (zipPlayer.isPlaying()) {
                        Drawable zipPlayIcon = videoZipActivity.getResources().getDrawable(R.mipmap.ic_play);
                        Intrinsics.checkNotNullExpressionValue(zipPlayIcon, "resources.getDrawable(R.mipmap.ic_play)");
                        zipPlayIcon.setBounds(0, 0, zipPlayIcon.getMinimumWidth(), zipPlayIcon.getMinimumHeight());
                        videoZipActivity.getBinding().viewPlays.setImageDrawable(zipPlayIcon);
                        VideoView zipPausing = videoZipActivity.getBinding().videoPlayer;
                        Intrinsics.checkNotNull(zipPausing);
                        zipPausing.pause();
                        return;
                    }
                    Drawable zipPauseIcon = videoZipActivity.getResources().getDrawable(R.mipmap.ic_zt);
                    Intrinsics.checkNotNullExpressionValue(zipPauseIcon, "resources.getDrawable(R.mipmap.ic_zt)");
                    zipPauseIcon.setBounds(0, 0, zipPauseIcon.getMinimumWidth(), zipPauseIcon.getMinimumHeight());
                    videoZipActivity.getBinding().viewPlays.setImageDrawable(zipPauseIcon);
                    VideoView zipStarting = videoZipActivity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(zipStarting);
                    zipStarting.start();
                    return;
                }
                return;
        }
    }
}
