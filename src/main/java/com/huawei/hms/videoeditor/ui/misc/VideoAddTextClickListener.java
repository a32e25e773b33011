/*
 * Click handler for the add-text video screen, chosen by action. Action 0 toggles playback of the
 * preview VideoView and swaps the play button icon. Any other value renders the draw view into a
 * bitmap with no sticker selected, scales it to the video's pixel size, and saves it as a PNG in
 * the temp directory. It then runs an FFmpeg overlay of that image onto the video through
 * RxFFmpeg. Progress and the result go to an AddTextProgressListener, which shares the output path
 * through a ResultHolder.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.VideoView;

import com.solvalin.videoextract.tools.sticker.StickerView;
import com.solvalin.videoextract.ui.video.AddTextProgressListener;
import com.solvalin.videoextract.ui.video.VideoAddTextActivity;
import com.xiaoyin.nowatermk.R;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class VideoAddTextClickListener implements View.OnClickListener {
    public final int action;

    public final VideoAddTextActivity activity;

    public VideoAddTextClickListener(VideoAddTextActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoAddTextActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = VideoAddTextActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Without a player view, the click does nothing.
                if (activity.getBinding().videoPlayer != null) {
                    VideoView videoView = activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(videoView);
                    // While the video is playing, the button switches to ic_play and the video
                    // pauses; otherwise it switches to ic_zt and playback starts.
                    if (videoView.isPlaying()) {
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_play);
                        Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_play)");
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        activity.getBinding().viewPlays.setImageDrawable(drawable);
                        VideoView videoView2 = activity.getBinding().videoPlayer;
                        Intrinsics.checkNotNull(videoView2);
                        videoView2.pause();
                        return;
                    }
                    Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.ic_zt);
                    Intrinsics.checkNotNullExpressionValue(drawable2, "resources.getDrawable(R.mipmap.ic_zt)");
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    activity.getBinding().viewPlays.setImageDrawable(drawable2);
                    VideoView videoView3 = activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(videoView3);
                    videoView3.start();
                    return;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StickerView stickerView = activity.getBinding().stickerView;
                // Deselects the current sticker and redraws before the capture below.
                stickerView.currentSticker = null;
                stickerView.invalidate();
                // ARGB_8888 keeps per-pixel alpha, and the PNG written below preserves it for the
                // overlay.
                Bitmap bitmap = Bitmap.createBitmap(activity.getBinding().mDrawView.getWidth(), activity.getBinding().mDrawView.getHeight(), Bitmap.Config.ARGB_8888);
                activity.getBinding().mDrawView.draw(new Canvas(bitmap));
                Matrix matrix = new Matrix();
                // Scales the view-sized capture to the video's resolution so the overlay lines up
                // with the video frame. For example, a 540x960 view over a 1080x1920 video scales
                // by 2.0 on both axes; multiplying by 1.0f forces float division.
                matrix.postScale(activity.videoWidth * 1.0f / bitmap.getWidth(), activity.videoHeight * 1.0f / bitmap.getHeight());
                Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                long currentTimeMillis = System.currentTimeMillis();
                // The millisecond timestamp gives each click its own temp file, named like
                // <temp>/<millis>logo.png.
                activity.lastText = AppPaths.TEMP_DIR + '/' + currentTimeMillis + "logo.png";
                File file = new File(activity.lastText);
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    // The quality value of 100 has no effect for PNG, which is lossless.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String str = activity.lastText;
                Intrinsics.checkNotNull(str);
                activity.showLoading("视频正在处理中...");
                // The holder carries the output path over to the progress listener.
                ResultHolder<String> outputRef = new ResultHolder<>();
                String videoPath = activity.videoPath;
                Intrinsics.checkNotNull(videoPath);
                // The output path reuses the input video's extension, and FFmpeg chooses the
                // output container from that extension.
                String outputPath = MediaInfoUtils.saveVideoToDcim(activity, String.valueOf(MediaInfoUtils.getFileExtension(videoPath)), "添加文字");
                outputRef.value = outputPath;
                String inputPath = activity.videoPath;
                // Builds ffmpeg -i <video> -i <png> -filter_complex overlay -acodec copy <output>.
                // The overlay filter draws the second input, the PNG, at the top-left of the
                // first, and the audio is copied without re-encoding.
                RxFFmpegCommandList commandList = new RxFFmpegCommandList();
                commandList.append("-i");
                commandList.append(inputPath);
                commandList.append("-i");
                commandList.append(str);
                commandList.append("-filter_complex");
                commandList.append("overlay");
                commandList.add("-acodec");
                commandList.add("copy");
                commandList.append(outputPath);
                String[] command = commandList.build();
                Intrinsics.checkNotNullExpressionValue(command, "cmdlist.build()");
                AddTextProgressListener listener = new AddTextProgressListener(activity, outputRef);
                // The command runs as an Rx stream, whose subscriber is tagged VIDEO_TAG_ADDTEXT
                // and wraps the listener.
                RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new TagSubscriber("VIDEO_TAG_ADDTEXT", listener));
                return;
        }
    }
}
