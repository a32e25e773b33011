/*
 * One listener class serves three buttons of the rotate screen, told apart by the action number.
 * The preview and the saved file share activity.currentIndex, the number of clockwise quarter
 * turns from 0 to 3. The rotate button changes that number and the preview; the save button turns
 * it into an FFmpeg command through buildRotateCommand. It then runs the command with RxFFmpeg,
 * whose result reaches RotateTaskCallback through a TagSubscriber.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import cn.jzvd.Jzvd;

import com.solvalin.videoextract.ui.video.RotateTaskCallback;
import com.solvalin.videoextract.ui.video.VideoRatateActivity;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * Clicks of the rotate screen: 0 the player's start button (play/pause), 1 turns the preview a
 * quarter counter-clockwise, any other value writes the video turned as previewed.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final VideoRatateActivity activity;
    public final int action;

    public ActionClickListener(VideoRatateActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                RotateClickListener.togglePlay(activity);
                return;
            case 1:
                // Adding 3 modulo 4 steps one quarter back without going negative: 0 becomes 3,
                // which previews as 270 degrees clockwise and is later written with transpose=2.
                activity.currentIndex = (activity.currentIndex + 3) % 4;
                Jzvd.setTextureViewRotation(activity.currentIndex * 90);
                return;
            default:
                activity.showLoading("视频正在处理中...");
                // The output path is kept in a holder so RotateTaskCallback receives the same path
                // the command writes to.
                ResultHolder<String> savePath = new ResultHolder<>();
                savePath.value = MediaInfoUtils.saveVideoToDcim(activity, MediaInfoUtils.getFileExtension(activity.videoPath), "视频旋转");
                String[] command = buildRotateCommand(activity.videoPath, activity.currentIndex, savePath.value);
                RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new TagSubscriber("VIDEO_TAG_XUANZ", new RotateTaskCallback(activity, savePath)));
                return;
        }
    }

    /** The video turned clockwise by quarters x 90 degrees; the audio is copied. */
    public static String[] buildRotateCommand(String inputPath, int quarters, String outputPath) {
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        cmd.append("-i");
        cmd.append(inputPath);
        // transpose=1 turns 90 degrees clockwise, transpose=2 turns 90 counter-clockwise, and two
        // clockwise passes make 180; a count of 0 adds no filter, but the video is still
        // re-encoded with libx264.
        switch (quarters % 4) {
            case 1:
                cmd.append("-vf");
                cmd.append("transpose=1");
                break;
            case 2:
                cmd.append("-vf");
                cmd.append("transpose=1,transpose=1");
                break;
            case 3:
                cmd.append("-vf");
                cmd.append("transpose=2");
                break;
            default:
                break;
        }
        cmd.append("-vcodec");
        cmd.append("libx264");
        cmd.append("-acodec");
        cmd.append("copy");
        cmd.append("-preset");
        cmd.append("superfast");
        // -y lets FFmpeg overwrite an existing file at the output path without prompting.
        cmd.append("-y");
        cmd.append(outputPath);
        return cmd.build();
    }
}
