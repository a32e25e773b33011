/*
 * Runs one of two actions for the audio extraction screen, chosen by mode. Mode 0 starts an FFmpeg
 * job that writes the audio of a file in the video directory to a new .mp3 path, then records the
 * link text typed in the activity. Any other mode reports a failure, using the text as the
 * message. The activity, text and mode are fixed at construction, so each instance performs one
 * action per run.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.solvalin.videoextract.bean.LinksBean;
import com.solvalin.videoextract.ui.audio.AudioExtractActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

public final class AudioExtractTask implements Runnable {
    public final AudioExtractActivity activity;
    /**
     * In mode 0 this is a file name inside the video directory; in any other mode it is the front
     * of the failure message.
     */
    public final String fileName;
    /**
     * Only 0 selects extraction; every other value takes the failure branch.
     */
    public final int mode;

    public AudioExtractTask(AudioExtractActivity audioExtractActivity, String text, int taskMode) {
        this.mode = taskMode;
        this.activity = audioExtractActivity;
        this.fileName = text;
    }

    @Override
    public final void run() {
        int taskMode = this.mode;
        String text = this.fileName;
        AudioExtractActivity audioExtractActivity = this.activity;
        switch (taskMode) {
            case 0:
                Intrinsics.checkNotNullParameter(audioExtractActivity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$rename");
                String extractDir;
                // The scan helper gets an empty completion callback, so nothing waits for it
                // before the command is built.
                new MediaScanHelper(audioExtractActivity, (extractDir = AppPaths.VIDEO_DIR) + "/" + text, () -> { });
                String srcFile = extractDir + "/" + text;
                // This output path is passed both to FFmpeg as the target and to the callback
                // along with the source path.
                String absolutePath = MediaInfoUtils.saveAudioToMusic(audioExtractActivity, ".mp3", "音频提取");
                Intrinsics.checkNotNullParameter(srcFile, "srcFile");
                RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
                rxFFmpegCommandList.add("-i");
                rxFFmpegCommandList.add(srcFile);
                // -vn drops the video stream, so only audio reaches the output path.
                rxFFmpegCommandList.add("-vn");
                rxFFmpegCommandList.add("-vcodec");
                rxFFmpegCommandList.add("copy");
                rxFFmpegCommandList.append("-preset");
                rxFFmpegCommandList.append("superfast");
                rxFFmpegCommandList.add(absolutePath);
                String[] command = rxFFmpegCommandList.build();
                Intrinsics.checkNotNullExpressionValue(command, "cmdList.build()");
                com.solvalin.videoextract.ui.audio.AudioExtractCallback callback = new com.solvalin.videoextract.ui.audio.AudioExtractCallback(audioExtractActivity, absolutePath, srcFile);
                // Command results reach the extraction callback through the tag subscriber, and
                // the callback holds both paths.
                RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new TagSubscriber("VIDEO_TAG_EXTRACTAUDIO", callback));
                // The link is stored and the whole list saved here, not in the callback, so the
                // entry does not wait for the command's result.
                LinksBean linksBean = new LinksBean(audioExtractActivity.getBinding().viewEdLink.getText().toString(), System.currentTimeMillis());
                audioExtractActivity.getLinks().add(linksBean);
                ConfigStore.saveList(audioExtractActivity.getLinks(), "AUDIO_LINKS");
                return;
            default:
                Intrinsics.checkNotNullParameter(audioExtractActivity, "this$0");
                audioExtractActivity.dismissLoading();
                MobclickAgent.onEvent(audioExtractActivity, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL");
                // The passed text comes first and a fixed retry suffix is appended.
                String message = text + ",请稍后重试！";
                // A single cached toast is reused so repeated failures replace the text instead of stacking
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(audioExtractActivity, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast shown = ToastUtils.toast;
                Intrinsics.checkNotNull(shown);
                shown.setGravity(Gravity.CENTER, 0, 0);
                Toast current = ToastUtils.toast;
                Intrinsics.checkNotNull(current);
                current.show();
                return;
        }
    }
}
