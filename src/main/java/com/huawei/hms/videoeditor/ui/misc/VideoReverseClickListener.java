/*
 * Click handler for the reverse screen whose action code picks one of two jobs. Code 0 finds the
 * timeline asset at the activity's current time and, for a video asset, asks its lane to reverse
 * it; any other asset, or no asset, gets a toast at the bottom. Any other code shows a loading
 * message and exports the editor's project as a 1920x1080 video to a new media file path. Every
 * throwable is rethrown unchanged.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.huawei.hms.videoeditor.sdk.HVEExportManager;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;
import kotlin.jvm.internal.Intrinsics;
import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity;

public final class VideoReverseClickListener implements View.OnClickListener {
    public final int action;
    public final VideoDaoHwActivity activity;

    /**
     * Action 0 means reverse and any other value means export; the code is fixed at construction.
     */
    public VideoReverseClickListener(VideoDaoHwActivity videoDaoHwActivity, int i) {
        this.action = i;
        this.activity = videoDaoHwActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int i = this.action;
            VideoDaoHwActivity videoDaoHwActivity = this.activity;
            switch (i) {
                case 0:
                    Intrinsics.checkNotNullParameter(videoDaoHwActivity, "this$0");
                    // The editor and currentTime must both be set; Intrinsics.checkNotNull throws
                    // NullPointerException otherwise.
                    HuaweiVideoEditor huaweiVideoEditor = videoDaoHwActivity.editor;
                    Intrinsics.checkNotNull(huaweiVideoEditor);
                    HVETimeLine timeLine = huaweiVideoEditor.getTimeLine();
                    Intrinsics.checkNotNullExpressionValue(timeLine, "mEditor!!.timeLine");
                    Long currentTime = videoDaoHwActivity.currentTime;
                    Intrinsics.checkNotNull(currentTime);
                    HVEAsset findAssetAt = TimelineUtils.findAssetAt(currentTime);
                    // With no asset at currentTime, the toast reads "Please select the resource to
                    // reverse".
                    if (findAssetAt == null) {
                        // ToastUtils.toast is shared, so an existing toast gets its text replaced
                        // rather than a second one being stacked. A reused toast keeps the
                        // duration it was first created with.
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(videoDaoHwActivity, "请选择要倒放的资源", Toast.LENGTH_LONG);
                        } else {
                            toast.setText("请选择要倒放的资源");
                        }
                        Toast createdToast = ToastUtils.toast;
                        Intrinsics.checkNotNull(createdToast);
                        // The bottom offset is 64 dp converted to pixels and rounded by adding 0.5
                        // before the int cast: density 1.5 gives 96.5, so 96 pixels.
                        createdToast.setGravity(Gravity.BOTTOM, 0, (int) (videoDaoHwActivity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                        Toast shownToast = ToastUtils.toast;
                        Intrinsics.checkNotNull(shownToast);
                        shownToast.show();
                        return;
                    } else if (findAssetAt instanceof HVEVideoAsset) {
                        HVEVideoAsset hVEVideoAsset = (HVEVideoAsset) findAssetAt;
                        // The lane index picks the video lane in the timeline, and the asset's
                        // index locates it inside that lane for reverseVideo.
                        int laneIndex = hVEVideoAsset.getLaneIndex();
                        int index = hVEVideoAsset.getIndex();
                        HVEVideoLane videoLane = timeLine.getVideoLane(laneIndex);
                        // postValue delivers the change to LiveData observers on the main thread;
                        // the value 1 is posted before the reversal starts, and
                        // VideoReverseCallback receives its outcome.
                        videoDaoHwActivity.stateLiveData.postValue(1);
                        videoLane.reverseVideo(index, new VideoReverseCallback(videoDaoHwActivity));
                        return;
                    } else {
                        // Any asset that is not an HVEVideoAsset gets "Only video reversal is
                        // currently supported".
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(videoDaoHwActivity, "目前仅支持视频倒放", Toast.LENGTH_LONG);
                        } else {
                            toast.setText("目前仅支持视频倒放");
                        }
                        Toast createdToast = ToastUtils.toast;
                        Intrinsics.checkNotNull(createdToast);
                        createdToast.setGravity(Gravity.BOTTOM, 0, (int) (videoDaoHwActivity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                        Toast shownToast = ToastUtils.toast;
                        Intrinsics.checkNotNull(shownToast);
                        shownToast.show();
                        return;
                    }
                default:
                    Intrinsics.checkNotNullParameter(videoDaoHwActivity, "this$0");
                    // The loading text says "Operating..."; it is shown before the output path is
                    // built and the export begins.
                    videoDaoHwActivity.showLoading("正在操作中...");
                    // The output path comes from a MediaStore entry titled "视频倒放" (video reverse),
                    // resolved by PathHelper and turned into a String.
                    String outputPath = String.valueOf(PathHelper.getPath(videoDaoHwActivity, FileNameUtils.insertVideoToMediaStore(videoDaoHwActivity, "视频倒放")));
                    // HVEExportManager writes the editor's whole project at 1920x1080 to
                    // outputPath, and DaoExportCallback receives the same path.
                    new HVEExportManager().exportVideo(videoDaoHwActivity.editor, new VideoDaoHwActivity.DaoExportCallback(videoDaoHwActivity, outputPath), new HVEVideoProperty(1920, 1080), outputPath);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
