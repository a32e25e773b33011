/*
 * Routes taps on the video details screen to an action chosen by index. Index 0 shares the current
 * video through a FileProvider content URI and the system chooser. Indexes 1 to 5, and any other
 * value, each open a different editing screen with the video path, but only after checkPermission
 * passes. Each editing route also logs an analytics event and finishes the details activity. The
 * details screen is therefore left only on those routes, and only when permission is granted.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoProportionActivity;
import com.solvalin.videoextract.ui.video.VideoAddSrcActivity;
import com.solvalin.videoextract.ui.video.VideoAdjustActivity;
import com.solvalin.videoextract.ui.video.VideoDetailsActivity;
import com.solvalin.videoextract.ui.video.VideoMd5Activity;
import com.solvalin.videoextract.ui.video.VideoZipActivity;

import java.io.File;

public final class VideoDetailsClickListener implements View.OnClickListener {

    /**
     * 0 shares; 1 VideoProportionActivity, 2 VideoAdjustActivity, 3 VideoCutSizeHwActivity, 4
     * VideoAddSrcActivity, 5 VideoZipActivity, any other value VideoMd5Activity.
     */
    public final int index;
    public final VideoDetailsActivity activity;

    public VideoDetailsClickListener(VideoDetailsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The authority is the package name plus .fileprovider, so it must match a
                // declared provider; getUriForFile throws IllegalArgumentException if the file
                // lies outside that provider's configured paths.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.videoPath)));
                // Without this flag the receiving app could not open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("video/*");
                // Wrapping in a chooser shows the app picker on each share, titled 分享到.
                activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When checkPermission returns false nothing else happens and the details screen
                // stays open.
                if (activity.checkPermission()) {
                    String path = activity.videoPath;
                    Bundle bundle = new Bundle();
                    Intent intent_photo = new Intent(activity, VideoProportionActivity.class);
                    // In every editing route the video path travels under the key type.
                    bundle.putString("type", path);
                    intent_photo.putExtras(bundle);
                    activity.startActivity(intent_photo);
                    // Event id and label are the same string for each route.
                    com.umeng.analytics.MobclickAgent.onEvent((android.content.Context)activity, "EVENT_VIDEO_CANVAS","EVENT_VIDEO_CANVAS");
                    // Finishing after startActivity removes the details screen from the back
                    // stack, so backing out of the editor does not return here.
                    activity.finish();
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same flow as case 1, with VideoAdjustActivity and its own event name.
                if (activity.checkPermission()) {
                    String path = activity.videoPath;
                    Bundle bundle = new Bundle();
                    Intent intent_photo = new Intent(activity, VideoAdjustActivity.class);
                    bundle.putString("type", path);
                    intent_photo.putExtras(bundle);
                    activity.startActivity(intent_photo);
                    com.umeng.analytics.MobclickAgent.onEvent((android.content.Context)activity, "EVENT_VIDEO_REMOVAL","EVENT_VIDEO_REMOVAL");
                    activity.finish();
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same flow as case 1, with VideoCutSizeHwActivity and its own event name.
                if (activity.checkPermission()) {
                    String path = activity.videoPath;
                    Bundle bundle = new Bundle();
                    Intent intent_photo = new Intent(activity, VideoCutSizeHwActivity.class);
                    bundle.putString("type", path);
                    intent_photo.putExtras(bundle);
                    activity.startActivity(intent_photo);
                    com.umeng.analytics.MobclickAgent.onEvent(activity, "EVENT_VIDEO_CUT_SIZE","EVENT_VIDEO_CUT_SIZE");
                    activity.finish();
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same flow as case 1, with VideoAddSrcActivity, the screen that hosts the
                // add-logo listener.
                if (activity.checkPermission()) {
                    String path = activity.videoPath;
                    Bundle bundle = new Bundle();
                    Intent intent_photo = new Intent(activity, VideoAddSrcActivity.class);
                    bundle.putString("type", path);
                    intent_photo.putExtras(bundle);
                    activity.startActivity(intent_photo);
                    com.umeng.analytics.MobclickAgent.onEvent(activity, "EVENT_VIDEO_ADDLOGO","EVENT_VIDEO_ADDLOGO");
                    activity.finish();
                }
                break;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same flow as case 1, with VideoZipActivity and its own event name.
                if (activity.checkPermission()) {
                    String path = activity.videoPath;
                    Bundle bundle = new Bundle();
                    Intent intent_photo = new Intent(activity, VideoZipActivity.class);
                    bundle.putString("type", path);
                    intent_photo.putExtras(bundle);
                    activity.startActivity(intent_photo);
                    com.umeng.analytics.MobclickAgent.onEvent(activity, "EVENT_VIDEO_ZIP","EVENT_VIDEO_ZIP");
                    activity.finish();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every index not matched above lands here, so any value beyond 5 opens
                // VideoMd5Activity.
                if (activity.checkPermission()) {
                    String path = activity.videoPath;
                    Bundle bundle = new Bundle();
                    Intent intent_photo = new Intent(activity, VideoMd5Activity.class);
                    bundle.putString("type", path);
                    intent_photo.putExtras(bundle);
                    activity.startActivity(intent_photo);
                    com.umeng.analytics.MobclickAgent.onEvent(activity, "EVENT_VIDEO_MD5","EVENT_VIDEO_MD5");
                    activity.finish();
                }
                break;
        }

    }

}
