/*
 * One click listener serves three controls of the cover screen, chosen by an action code fixed at
 * construction. Action 0 toggles video playback and swaps the play button icon. Action 1 opens the
 * image list so a cover can be picked. Any other value reserves an output file in DCIM, reads the
 * video's size and starts an FFmpeg run that draws the chosen cover over the opening frames.
 * Progress of that run reaches CoverProgressListener through a TagSubscriber, and both share a
 * ResultHolder that holds the output path.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;

import com.solvalin.videoextract.ui.image.ImageListActivity;
import com.solvalin.videoextract.ui.video.CoverProgressListener;
import com.solvalin.videoextract.ui.video.VideoCoverActivity;
import com.xiaoyin.nowatermk.R;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

public final class VideoCoverClickListener implements View.OnClickListener {
    /**
     * 0 means play or pause, 1 means pick a cover, and every other value falls through to the
     * export branch, since it is not checked.
     */
    public final int action;
    public final VideoCoverActivity activity;

    public VideoCoverClickListener(VideoCoverActivity videoCoverActivity, int i) {
        this.action = i;
        this.activity = videoCoverActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue;

        switch (this.action) {
            case 0:
                defaultValue = VideoCoverActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Does nothing when the binding has no video player.
                if (this.activity.getBinding().videoPlayer != null) {
                    VideoView videoView = this.activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull((Object) videoView);
                    if (videoView.isPlaying()) {
                        Drawable drawable = this.activity.getResources().getDrawable(R.mipmap.ic_play);
                        Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_play)");
                        // Each icon gets its minimum intrinsic size as bounds before being shown
                        // on viewPlays.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        this.activity.getBinding().viewPlays.setImageDrawable(drawable);
                        VideoView playerToPause = this.activity.getBinding().videoPlayer;
                        Intrinsics.checkNotNull((Object) playerToPause);
                        playerToPause.pause();
                        return;
                    }
                    Drawable pauseIcon = this.activity.getResources().getDrawable(R.mipmap.ic_zt);
                    Intrinsics.checkNotNullExpressionValue(pauseIcon, "resources.getDrawable(R.mipmap.ic_zt)");
                    pauseIcon.setBounds(0, 0, pauseIcon.getMinimumWidth(), pauseIcon.getMinimumHeight());
                    this.activity.getBinding().viewPlays.setImageDrawable(pauseIcon);
                    VideoView playerToStart = this.activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull((Object) playerToStart);
                    playerToStart.start();
                    return;
                }
                return;
            case 1:
                defaultValue = VideoCoverActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this.activity, ImageListActivity.class);
                bundle.putString("type", "VIDEO_TAG_COVER");
                intent.putExtras(bundle);
                // The picked image comes back to the activity's result callback under request code
                // 9999, and the "type" extra tells ImageListActivity which flow started it.
                ActivityCompat.startActivityForResult(this.activity, intent, 9999, (Bundle) null);
                return;
            default:
                defaultValue = VideoCoverActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.showLoading("视频正在处理中...");
                ResultHolder resultHolder = new ResultHolder();
                VideoCoverActivity videoCoverActivity = this.activity;
                String videoPath = videoCoverActivity.videoPath;
                Intrinsics.checkNotNull((Object) videoPath);
                // The output file takes the source file's extension, and its path is stored in the
                // holder so the progress listener later sees the same path the command writes to.
                resultHolder.value = MediaInfoUtils.saveVideoToDcim(videoCoverActivity, "" + MediaInfoUtils.getFileExtension(videoPath), "修改封面");
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(this.activity.videoPath);
                // Keys 18 and 19 are MediaMetadataRetriever's video width and height; a source
                // with no video track fails the null check, and non-numeric text makes parseInt
                // throw.
                String widthText = mediaMetadataRetriever.extractMetadata(18);
                Intrinsics.checkNotNull((Object) widthText);
                int width = Integer.parseInt(widthText);
                String heightText = mediaMetadataRetriever.extractMetadata(19);
                Intrinsics.checkNotNull((Object) heightText);
                int height = Integer.parseInt(heightText);
                String inputPath = this.activity.videoPath;
                Intrinsics.checkNotNull((Object) inputPath);
                String coverPath = this.activity.coverPath;
                Intrinsics.checkNotNull((Object) coverPath);
                String outputPath = String.valueOf(resultHolder.value);
                // Overlay the scaled cover image on the first 0.3 seconds of the video.
                RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
                rxFFmpegCommandList.add("-i");
                rxFFmpegCommandList.add(inputPath);
                rxFFmpegCommandList.add("-i");
                rxFFmpegCommandList.add(coverPath);
                rxFFmpegCommandList.append("-filter_complex");
                // The cover is shrunk to fit inside the video frame with its aspect kept, then
                // centred by padding; for a 1080x1920 video and a 1000x1000 image it scales to
                // 1080x1080, and (1920-1080)/2 gives 420 rows of padding above and below.
                rxFFmpegCommandList.append("[1:v]scale=" + width + ":" + height + ":force_original_aspect_ratio=decrease,pad=" + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2[v1];[0:v][v1]overlay=0:0:enable='between(t,0.0,0.3)'");
                // Audio is re-encoded to AAC, and the superfast preset makes the encoder favour
                // speed over compression.
                rxFFmpegCommandList.append("-acodec");
                rxFFmpegCommandList.append("aac");
                rxFFmpegCommandList.add("-preset");
                rxFFmpegCommandList.add("superfast");
                rxFFmpegCommandList.add(outputPath);
                String[] cmds = rxFFmpegCommandList.build();
                Intrinsics.checkNotNullExpressionValue(cmds, "cmdlist.build()");
                // Getting the same holder lets the listener reach the output path once the run
                // reports back.
                CoverProgressListener coverProgressListener = new CoverProgressListener(this.activity, resultHolder);
                // The command runs through RxJava, so onClick returns while encoding continues and
                // the loading indicator stays up.
                RxFFmpegInvoke.getInstance().runCommandRxJava(cmds).subscribe(new TagSubscriber("VIDEO_TAG_COVER", coverProgressListener));
                return;
        }
    }
}
