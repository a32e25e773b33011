/*
 * Runnable that turns a current/total count into a whole percentage and shows it in a loading
 * message on one of several activity types. The caller's type code decides which class the
 * activity is cast to and which text prefix is used, so type and activity must match. A mismatch
 * throws ClassCastException when run.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity;
import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoMirroringActivity;
import com.solvalin.videoextract.ui.huawei.VideoPipActivity;
import com.solvalin.videoextract.ui.huawei.VideoProportionActivity;
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity;
import com.xiaoyin.nowatermk.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the progress percentage on the activity selected by {@code type}.
 */
public final class ProgressUpdateTask implements Runnable {
    /**
     * 0 to 4 pick the EffectPanel, VideoDaoHw, VideoMirroring, VideoPip and VideoProportion
     * activities, and any other value picks VideoMultipleListActivity.
     */
    public final int type;
    public final BaseActivityKt activity;
    public final long current;
    public final long total;

    /**
     * Arguments arrive as activity, current, total, type, an order different from the field
     * declarations.
     */
    public ProgressUpdateTask(BaseActivityKt activity, long current, long total, int type) {
        this.type = type;
        this.activity = activity;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        int type = this.type;
        long total = this.total;
        long current = this.current;
        BaseActivityKt baseActivityKt = this.activity;
        switch (type) {
            case 0:
                EffectPanelActivity effectPanelActivity = (EffectPanelActivity) baseActivityKt;
                // A null activity passes the cast but fails here with NullPointerException.
                Intrinsics.checkNotNull(effectPanelActivity, "this$0");
                // Division is in double and the cast truncates: current 999 of total 1000 gives
                // 99.9, shown as 99%. Current above total shows over 100, and total 0 gives
                // Integer.MAX_VALUE, or 0 when current is also 0.
                effectPanelActivity.showLoading(effectPanelActivity.getString(R.string.audio_pross) + ((int) ((double) current / total * 100)) + "%");
                break;
            case 1:
                VideoDaoHwActivity videoDaoHwActivity = (VideoDaoHwActivity) baseActivityKt;
                Intrinsics.checkNotNull(videoDaoHwActivity, "this$0");
                videoDaoHwActivity.showLoading(videoDaoHwActivity.getString(R.string.audio_pross) + ((int) ((double) current / total * 100)) + "%");
                break;
            case 2:
                VideoMirroringActivity videoMirroringActivity = (VideoMirroringActivity) baseActivityKt;
                Intrinsics.checkNotNull(videoMirroringActivity, "this$0");
                videoMirroringActivity.showLoading(videoMirroringActivity.getString(R.string.audio_pross) + ((int) ((double) current / total * 100)) + "%");
                break;
            case 3:
                VideoPipActivity videoPipActivity = (VideoPipActivity) baseActivityKt;
                Intrinsics.checkNotNull(videoPipActivity, "this$0");
                videoPipActivity.showLoading(videoPipActivity.getString(R.string.audio_pross) + ((int) ((double) current / total * 100)) + "%");
                break;
            case 4:
                VideoProportionActivity videoProportionActivity = (VideoProportionActivity) baseActivityKt;
                Intrinsics.checkNotNull(videoProportionActivity, "this$0");
                videoProportionActivity.showLoading(videoProportionActivity.getString(R.string.audio_pross) + ((int) ((double) current / total * 100)) + "%");
                break;
            default:
                VideoMultipleListActivity videoMultipleListActivity = (VideoMultipleListActivity) baseActivityKt;
                Intrinsics.checkNotNull(videoMultipleListActivity, "this$0");
                // This branch uses a fixed literal prefix instead of the audio_pross string
                // resource, with the same percentage math.
                videoMultipleListActivity.showLoading("正在保存中..." + ((int) ((double) current / total * 100)) + "%");
                break;
        }
    }
}
