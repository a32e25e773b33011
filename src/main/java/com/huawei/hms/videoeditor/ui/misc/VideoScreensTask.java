/*
 * Runs the follow-up work of five different screens behind one Runnable, picked by the action
 * index. Indices 0, 1 and 3 append queried videos to the screen's list and post an
 * ActivityTaskRunnable (with 7, 8 and 10) on the recycler view 100 ms later to show them. Index 2
 * reports a failed extraction, and any other value confirms a saved text. Both toast branches
 * reuse the single ToastUtils.toast, resetting its text and gravity before each show.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.ui.video.VideoListActivity;
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity;
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity;
import com.solvalin.videoextract.ui.video.VideoSegmentationListActivity;
import com.solvalin.videoextract.ui.video.VideoTextActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Task run for one of several video activities; the action index selects the activity and the work.
 */
public final class VideoScreensTask implements Runnable {
    /**
     * The action index.
     */
    public final int action;

    /**
     * The target activity.
     */
    public final BaseActivityKt target;

    /**
     * Instantiates a new task.
     *
     * @param target the target
     * @param action the action
     */
    public VideoScreensTask(BaseActivityKt target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts the target to a fixed activity class, so an index that does not match
        // the target's class throws ClassCastException.
        switch (action) {
            case 0: {
                final VideoListActivity activity = (VideoListActivity) target;
                // Appending does not clear the list first, so a second run on the same activity
                // adds every video again.
                activity.videoList.addAll(MediaLoader.INSTANCE.queryAllVideos(activity));
                activity.getBinding().mVideoRecyclerView
                        .postDelayed(new ActivityTaskRunnable(7, activity), 100L);
                return;
            }
            case 1: {
                final VideoMultipleListActivity activity2 = (VideoMultipleListActivity) target;
                // Same flow as case 0, for the multi-select list, with follow-up 8.
                activity2.videoList.addAll(MediaLoader.INSTANCE.queryAllVideos(activity2));
                activity2.getBinding().mVideoRecyclerView
                        .postDelayed(new ActivityTaskRunnable(8, activity2), 100L);
                return;
            }
            case 2: {
                final VideoPlayLinksActivity activity3 = (VideoPlayLinksActivity) target;
                activity3.hideLoading();
                // The failure is logged to analytics before the toast appears; the event id and
                // its label are the same string.
                MobclickAgent.onEvent(activity3, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL");
                // One toast is shared through ToastUtils.toast. It is created on first use and afterwards
                // only gets new text, so repeated calls do not stack toasts.
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(activity3, "\u89e3\u6790\u5931\u8d25\uff01", Toast.LENGTH_LONG);
                } else {
                    toast.setText("\u89e3\u6790\u5931\u8d25\uff01");
                }
                Toast centeredToast = ToastUtils.toast;
                // checkNotNull throws on null, but the branch above has always set the shared
                // toast by this point.
                Intrinsics.checkNotNull(centeredToast);
                // Gravity is set on every show because the shared toast may last have been placed
                // at the bottom by the default branch.
                centeredToast.setGravity(Gravity.CENTER, 0, 0);
                Toast shownToast = ToastUtils.toast;
                Intrinsics.checkNotNull(shownToast);
                shownToast.show();
                return;
            }
            case 3: {
                final VideoSegmentationListActivity activity4 = (VideoSegmentationListActivity) target;
                ArrayList videoList = activity4.dataList;
                // Both sources are appended, first then second, so the list keeps that order.
                videoList.addAll(MediaLoader.INSTANCE.queryVideosInDir(activity4, activity4.firstParam));
                videoList.addAll(MediaLoader.INSTANCE.queryVideosInDir(activity4, activity4.secondParam));
                activity4.getBinding().mVideoRecyclerView
                        .postDelayed(new ActivityTaskRunnable(10, activity4), 100L);
                return;
            }
            // Handles every index other than 0 to 3, not only 4.
            default: {
                final VideoTextActivity activity5 = (VideoTextActivity) target;
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(activity5,
                            "\u4fdd\u5b58\u6210\u529f\uff0c\u53ef\u524d\u5f80\u4e2a\u4eba\u4e2d\u5fc3--\u6211\u7684\u6587\u6848\u67e5\u770b",
                            Toast.LENGTH_LONG);
                } else {
                    toast.setText("\u4fdd\u5b58\u6210\u529f\uff0c\u53ef\u524d\u5f80\u4e2a\u4eba\u4e2d\u5fc3--\u6211\u7684\u6587\u6848\u67e5\u770b");
                }
                Toast bottomToast = ToastUtils.toast;
                Intrinsics.checkNotNull(bottomToast);
                // 64dp above the bottom edge
                bottomToast.setGravity(Gravity.BOTTOM, 0, (int) (activity5.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                Toast shownToast = ToastUtils.toast;
                Intrinsics.checkNotNull(shownToast);
                shownToast.show();
                return;
            }
        }
    }
}
