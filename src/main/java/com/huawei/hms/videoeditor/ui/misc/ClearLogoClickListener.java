/*
 * Handles taps on the logo-clearing screen, and the type fixed at construction picks the action.
 * Type 0 pauses or starts the activity's video player and swaps the viewPlays icon to match. Other
 * types raise the activity's logoCount, reveal the second or third logo card and its cut view, and
 * show the new count in tvNumber. All of this state lives in the activity; the listener keeps only
 * its type and the activity reference.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.solvalin.videoextract.ui.video.VideoClearLogoActivity;
import com.xiaoyin.nowatermk.R;

public final class ClearLogoClickListener  implements View.OnClickListener  {

    public final int type;

    public final VideoClearLogoActivity activity;

    public ClearLogoClickListener(VideoClearLogoActivity videoClearLogoActivity, int type) {
        this.type = type;
        this.activity = videoClearLogoActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        VideoClearLogoActivity activity = this.activity;
        // 0 toggles playback; any other type adds another logo area
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A tap that comes before any player is bound is ignored rather than failing.
                if (activity.getBinding().videoPlayer == null) {
                    return;
                }
                VideoView videoView = activity.getBinding().videoPlayer;
                Intrinsics.checkNotNull(videoView);
                // The icon is set to the action the next tap will take: while playing, show
                // ic_play and pause; otherwise show ic_zt and start.
                if (videoView.isPlaying()) {
                    Resources resources = activity.getResources();
                    int iconRes = R.mipmap.ic_play;
                    Drawable drawable = resources.getDrawable(iconRes);
                    Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_play)");
                    // The drawable is sized to its own minimum width and height before it is
                    // shown.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.getBinding().viewPlays.setImageDrawable(drawable);
                    VideoView player = activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(player);
                    player.pause();
                    return;
                } else {
                    Resources resources = activity.getResources();
                    int iconRes = R.mipmap.ic_zt;
                    Drawable drawable = resources.getDrawable(iconRes);
                    Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.mipmap.ic_zt)");
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.getBinding().viewPlays.setImageDrawable(drawable);
                    VideoView player = activity.getBinding().videoPlayer;
                    Intrinsics.checkNotNull(player);
                    player.start();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int count = activity.logoCount;
                // Logo areas are capped at 3. The toast in ToastUtils is reused, so repeated taps
                // change its text instead of creating a new toast.
                if (count >= 3) {
                    Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "最大数量为3，无法在增加！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("最大数量为3，无法在增加！");
                    }
                    Toast shownToast = ToastUtils.toast;
                    Intrinsics.checkNotNull(shownToast);
                    // A 64 dp bottom offset is turned into pixels and rounded by adding 0.5 before
                    // the int cast; for example, density 3.0 gives 192.5, which becomes 192.
                    shownToast.setGravity(Gravity.BOTTOM, 0, (int) (64.0f * activity.getResources().getDisplayMetrics().density + 0.5f));
                    Toast toastToShow = ToastUtils.toast;
                    Intrinsics.checkNotNull(toastToShow);
                    toastToShow.show();
                } else {
                    // count is the value before the increment, so count + 1 is the new total; for
                    // example, from 1 the total becomes 2 and the second card appears.
                    activity.logoCount = count + 1;
                    if (count + 1 == 2) {
                        activity.getBinding().cvVideo02.setVisibility(View.VISIBLE);
                        activity.getBinding().cutView02.setVisibility(View.VISIBLE);
                        activity.getBinding().cutView01.setVisibility(View.GONE);
                        activity.getBinding().cutView03.setVisibility(View.GONE);
                    }
                    // At 3 only cutView03 stays visible. A first tap from 0 changes no visibility
                    // and only updates the number text below.
                    if (activity.logoCount == 3) {
                        activity.getBinding().cvVideo03.setVisibility(View.VISIBLE);
                        activity.getBinding().cutView02.setVisibility(View.GONE);
                        activity.getBinding().cutView01.setVisibility(View.GONE);
                        activity.getBinding().cutView03.setVisibility(View.VISIBLE);
                    }
                    // The count text is refreshed on every accepted tap, but not when the cap
                    // rejects one.
                    activity.getBinding().tvNumber.setText(String.valueOf(activity.logoCount));
                }
                return;
        }
    }
}
