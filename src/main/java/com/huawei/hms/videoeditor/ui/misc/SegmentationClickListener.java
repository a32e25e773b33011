/*
 * Handles taps on the video segmentation screen, and the type fixed at construction picks the
 * action. Type 0 pauses or starts the activity's video player and swaps the viewPlays icon to
 * match. Other types show a loading message and reserve an output path from the input file's
 * extension. They then build an FFmpeg command from startOffset, segmentCount and both paths, and
 * run it through RxFFmpeg. The activity and a holder with the output path go to a
 * SegmentationTaskCallback, wrapped in a TagSubscriber.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.VideoView;

import com.solvalin.videoextract.ui.video.VideoSegmentationActivity;
import com.xiaoyin.nowatermk.R;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public final class SegmentationClickListener implements View.OnClickListener  {

    public final int type;

    public final VideoSegmentationActivity activity;

    public SegmentationClickListener(VideoSegmentationActivity videoSegmentationActivity, int type) {
        this.type = type;
        this.activity = videoSegmentationActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        VideoSegmentationActivity activity = this.activity;
        // 0 toggles playback; any other type starts splitting the video
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoView videoView = activity.getBinding().videoPlayer;
                // There is no early return here, so a missing player makes checkNotNull throw
                // instead of the tap being ignored.
                Intrinsics.checkNotNull(videoView);
                // The icon shows the action the next tap will take: ic_play while paused after
                // this tap, ic_zt while playing.
                if (videoView.isPlaying()) {
                    Resources resources = activity.getResources();
                    int iconRes = R.mipmap.ic_play;
                    Drawable drawable = resources.getDrawable(iconRes);
                    Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_play)");
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.getBinding().viewPlays.setImageDrawable(drawable);
                    VideoView player = activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(player);
                    player.pause();
                } else {
                    Resources resources = activity.getResources();
                    int iconRes = R.mipmap.ic_zt;
                    Drawable drawable = resources.getDrawable(iconRes);
                    Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_zt)");
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.getBinding().viewPlays.setImageDrawable(drawable);
                    VideoView player = activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(player);
                    player.start();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoading("视频正在处理中...");
                // The holder receives the output path before the command runs, so the callback can
                // read the path that the command writes to.
                ResultHolder resultHolder = new ResultHolder<>();
                String videoPath = activity.videoPath;
                Intrinsics.checkNotNull(videoPath);
                // The output path is reserved before the command is built, because the command
                // needs it as its destination.
                String saveVideoToDcim = MediaInfoUtils.saveVideoToDcim(activity, "" + MediaInfoUtils.getFileExtension(videoPath), "视频分割");
                resultHolder.value = saveVideoToDcim;
                String inputPath = activity.videoPath;
                String[] command = SystemDnsResolver.buildSegmentCommand(activity.startOffset, activity.segmentCount, inputPath, saveVideoToDcim);
                SegmentationTaskCallback callback = new SegmentationTaskCallback(activity, resultHolder);
                // The handler returns once the command is subscribed; the outcome reaches the
                // activity only through the callback.
                RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new TagSubscriber("VIDEO_TAG_SEGMENTATION", callback));
                return;
        }
    }
}
