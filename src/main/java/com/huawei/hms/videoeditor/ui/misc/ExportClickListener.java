/*
 * Handles two buttons of the time-cut screen, chosen by actionType: 0 toggles playback of the
 * editor timeline, and any other value exports the edited video. The toggle flips the activity's
 * isPlaying flag and rewinds the stored time to zero when it sits at or near the end. It then
 * seeks the timeline with a DispatchingListener of kind 6, or pauses the timeline when turning
 * off. Export shows a loading message, creates a MediaStore entry, resolves it to a file path and
 * passes the editor, a callback and a 1920x1080 property to HVEExportManager.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.HVEExportManager;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;
import com.solvalin.videoextract.ui.huawei.VideoCutTimeHwActivity;

public final class ExportClickListener implements View.OnClickListener {
    public final VideoCutTimeHwActivity activity;

    public final int actionType;

    public ExportClickListener(VideoCutTimeHwActivity videoCutTimeHwActivity, int actionType) {
        this.actionType = actionType;
        this.activity = videoCutTimeHwActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int actionType = this.actionType;
            VideoCutTimeHwActivity videoCutTimeHwActivity = this.activity;
            switch (actionType) {
                case 0:
                    Intrinsics.checkNotNullParameter(videoCutTimeHwActivity, "this$0");
                    // The flag is flipped first and the button's selected state mirrors it, so the
                    // checks below see the new state.
                    videoCutTimeHwActivity.isPlaying = !videoCutTimeHwActivity.isPlaying;
                    videoCutTimeHwActivity.getBinding().viewPlays.setSelected(videoCutTimeHwActivity.isPlaying);
                    Long currentTime = videoCutTimeHwActivity.mCurrenttime;
                    HuaweiVideoEditor huaweiVideoEditor = videoCutTimeHwActivity.mEditor;
                    Intrinsics.checkNotNull(huaweiVideoEditor);
                    long duration = huaweiVideoEditor.getTimeLine().getDuration();
                    // A stored time equal to the timeline duration means playback reached the end,
                    // so the next play starts from 0.
                    if (currentTime != null && currentTime.longValue() == duration) {
                        videoCutTimeHwActivity.mCurrenttime = 0L;
                    }
                    if (videoCutTimeHwActivity.isPlaying) {
                        Long totalDuration = videoCutTimeHwActivity.mTotalDuration;
                        Intrinsics.checkNotNull(totalDuration);
                        long longValue = totalDuration.longValue();
                        Long playedTime = videoCutTimeHwActivity.mCurrenttime;
                        Intrinsics.checkNotNull(playedTime);
                        // Also rewinds when fewer than 33 units remain before mTotalDuration: with
                        // a total of 10000 and a current time of 9980, the gap of 20 is under 33,
                        // so the seek goes to 0.
                        if (longValue - playedTime.longValue() < 33) {
                            videoCutTimeHwActivity.mCurrenttime = 0L;
                        }
                        HuaweiVideoEditor huaweiVideoEditor2 = videoCutTimeHwActivity.mEditor;
                        Intrinsics.checkNotNull(huaweiVideoEditor2);
                        Long seekTime = videoCutTimeHwActivity.mCurrenttime;
                        Intrinsics.checkNotNull(seekTime);
                        // This branch only seeks; the DispatchingListener of kind 6 receives the
                        // activity for whatever follows the seek.
                        huaweiVideoEditor2.seekTimeLine(seekTime.longValue(), new DispatchingListener(6, videoCutTimeHwActivity));
                        return;
                    }
                    HuaweiVideoEditor huaweiVideoEditor3 = videoCutTimeHwActivity.mEditor;
                    Intrinsics.checkNotNull(huaweiVideoEditor3);
                    huaweiVideoEditor3.pauseTimeLine();
                    return;
                default:
                    Intrinsics.checkNotNullParameter(videoCutTimeHwActivity, "this$0");
                    videoCutTimeHwActivity.showLoading("正在操作中...");
                    String outputPath = String.valueOf(PathHelper.getPath(videoCutTimeHwActivity, FileNameUtils.insertVideoToMediaStore(videoCutTimeHwActivity, "时长裁剪")));
                    // The export size is fixed at 1920 by 1080 whatever the source size.
                    HVEVideoProperty property = new HVEVideoProperty(1920, 1080);
                    // The export runs asynchronously, and ExportCallback receives the same path
                    // the file is written to.
                    new HVEExportManager().exportVideo(videoCutTimeHwActivity.mEditor, new VideoCutTimeHwActivity.ExportCallback(videoCutTimeHwActivity, outputPath), property, outputPath);
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onClick unchanged by passing through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original throwable; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
