/*
 * Handles two buttons of the add-logo screen, chosen by mode. Mode 0 toggles video playback and
 * swaps the play button icon. Any other mode captures the sticker drawing layer as a PNG scaled to
 * the video's size and saves it under the temp directory. It then either opens a reward-ad dialog
 * for non-VIP users past their usage limit or passes the file straight to the activity's
 * addLogoToVideo. All state, including logoPath, is read from and written back to the owning
 * activity.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.VideoView;

import com.solvalin.videoextract.tools.sticker.StickerView;
import com.solvalin.videoextract.ui.video.VideoAddSrcActivity;
import com.solvalin.videoextract.ui.video.VideoAddSrcActivity.VipPromptCallback;
import com.xiaoyin.nowatermk.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class VideoAddSrcClickListener implements View.OnClickListener {
    /**
     * 0 selects the play/pause toggle; every other value selects the logo capture path.
     */
    public final int mode;

    public final VideoAddSrcActivity activity;

    public VideoAddSrcClickListener(VideoAddSrcActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }



    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getBinding().videoPlayer != null) {
                    VideoView videoView = activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(videoView);
                    // The icon shows the action the next tap will take: ic_play while paused,
                    // ic_zt while playing.
                    if (videoView.isPlaying()) {
                        // 播放改为暂停
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_play);
                        Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_play)");
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        activity.getBinding().viewPlays.setImageDrawable(drawable);
                        VideoView videoView2 = activity.getBinding().videoPlayer;
                        Intrinsics.checkNotNull(videoView2);
                        videoView2.pause();
                    } else {
                        // 暂停改为播放
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_zt);
                        Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_zt)");
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        activity.getBinding().viewPlays.setImageDrawable(drawable);
                        VideoView videoView3 = activity.getBinding().videoPlayer;
                        Intrinsics.checkNotNull(videoView3);
                        videoView3.start();
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StickerView stickerView = activity.getBinding().stickerView;
                // Clear the selection so it is not drawn into the captured bitmap
                stickerView.currentSticker = null;
                stickerView.invalidate();
                // The capture has the draw view's on-screen size, so the view must already be laid
                // out; a zero width or height makes createBitmap throw IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(activity.getBinding().mDrawView.getWidth(), activity.getBinding().mDrawView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                activity.getBinding().mDrawView.draw(canvas);

                Matrix matrix = new Matrix();
                // Scales the capture to the video's pixel size: a 540x960 view over a 1080x1920
                // video gives factors 2.0 and 2.0 and a 1080x1920 PNG that matches the video
                // frame.
                matrix.postScale(1.0f * activity.videoWidth / bitmap.getWidth(), 1.0f * activity.videoHeight / bitmap.getHeight());
                Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                long currentTimeMillis = System.currentTimeMillis();

                // The millisecond timestamp prefix gives each capture its own file name in the
                // temp directory.
                activity.logoPath = AppPaths.TEMP_DIR + "/" + currentTimeMillis + "logo.png";

                File file = new File(activity.logoPath);

                // A write failure is only logged; logoPath stays set and the code below still
                // proceeds with it.
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // isPay is true for every login state other than UserIsVip, including the
                // UserNotLogin default when nothing is stored.
                boolean isPay = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                int timesLimit = CounterUtils.getCount("VIDEO_TAG_ADDLOGO");
                Integer maxTimes = ConfigStore.getInt("MAX_TIMES");
                // With no MAX_TIMES stored the limit is 2: a non-VIP user with a count of 2 gets
                // the dialog, while a count of 1, or any VIP user, goes straight to adding the
                // logo.
                boolean shouldShowVipDialog = timesLimit >= (maxTimes != null ? maxTimes : 2) && isPay;

                if (shouldShowVipDialog) {
                    // The dialog receives the ad and counter keys and a VipPromptCallback bound to
                    // the activity; addLogoToVideo is not called on this branch.
                    new RewardAdDialog(activity, "WATCH_TV_ADD_SY", "VIDEO_TAG_ADDLOGO", new VipPromptCallback(activity));
                } else {
                    Intrinsics.checkNotNull(activity.logoPath);
                    activity.addLogoToVideo(activity.logoPath);
                }
                break;
        }

    }
}
