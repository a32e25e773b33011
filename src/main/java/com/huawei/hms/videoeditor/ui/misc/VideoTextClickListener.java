/*
 * Click handler for the video text screen, chosen by action. Action 0 opens VideoPlayActivity with
 * the current video path in the extras. Any other value saves the text of the viewFeed field as a
 * UTF-8 .txt file, then passes the file path to MediaScanHelper along with an AudioRecognitionTask
 * callback.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvalin.videoextract.ui.video.VideoPlayActivity;
import com.solvalin.videoextract.ui.video.VideoTextActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class VideoTextClickListener implements View.OnClickListener {
    public final int action;

    public final VideoTextActivity activity;

    public VideoTextClickListener(VideoTextActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VideoTextActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string = activity.getVideoPath();
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                // VideoPlayActivity has to read the path back under the key "type".
                bundle.putString("type", string);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str = activity.getBinding().viewFeed.getText().toString();
                Intrinsics.checkNotNullParameter(str, "str");
                activity.showLoading("保存中...");
                // MediaInfoUtils supplies the path of a new .txt file under a fixed label; the
                // file may not exist yet.
                String fileToDown = MediaInfoUtils.saveFileToDownload(activity, ".txt", "文案提取");
                try {
                    File file = new File(fileToDown);
                    // Missing parent directories and the file itself are created before writing,
                    // and an existing file is overwritten because FileOutputStream opens without
                    // append.
                    if (!file.exists()) {
                        new File(file.getParent()).mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The text is encoded as UTF-8, so the file's encoding does not follow the
                    // platform default.
                    byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    fileOutputStream.write(bytes);
                    fileOutputStream.close();
                    // The scan helper receives the saved path and an AudioRecognitionTask with
                    // action 0 as its callback.
                    new MediaScanHelper(activity, fileToDown, new AudioRecognitionTask(activity, 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
