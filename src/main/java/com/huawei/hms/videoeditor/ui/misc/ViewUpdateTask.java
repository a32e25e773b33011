/*
 * Runs a UI update on one of several screens, with the type choosing which class the target is
 * cast to and how the int is used. Types 2 and 4 and the default branch show a loading message
 * with the int as a download percentage. Type 3 treats the int as the width available to the reset
 * button of CustomCurveSpeedFragment and rearranges the layout parameters of its buttons.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvalin.videoextract.ui.audio.LinkListActivity;
import com.solvalin.videoextract.ui.huawei.fragment.CustomCurveSpeedFragment;
import com.solvalin.videoextract.ui.video.UrlVideoExtractActivity;
import com.solvalin.videoextract.ui.video.VideoExtractActivity;
import com.xiaoyin.nowatermk.R;

public final class ViewUpdateTask implements Runnable {
    public final int progress;
    public final Object target;
    public final int type;

    /**
     * The target must match the type, or the cast in run throws ClassCastException.
     */
    public ViewUpdateTask(Object target, int progress, int type) {
        this.type = type;
        this.target = target;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        int progress = this.progress;
        Object target = this.target;
        // Each branch checks the cast target with checkNotNullParameter, so a null target throws
        // before any view is touched.
        switch (type) {
            case 2:
                LinkListActivity linkListActivity = (LinkListActivity) target;
                Intrinsics.checkNotNullParameter(linkListActivity, "this$0");
                // The char '%' is appended to a String, so it adds the percent sign, e.g. progress
                // 42 ends the message with "42%".
                linkListActivity.showLoading("正在下载中..." + progress + '%');
                return;
            case 3:
                CustomCurveSpeedFragment customCurveSpeedFragment = (CustomCurveSpeedFragment) target;
                Intrinsics.checkNotNullParameter(customCurveSpeedFragment, "this$0");
                // Stack the buttons below the point row when the reset button is wider than the available space.
                if (customCurveSpeedFragment.getBinding().resetCurveSpeed.getMeasuredWidth() > progress) {
                    // Stacked layout: both start and end params get an 8dp top margin and a 16dp
                    // outer side margin and are anchored below add_point_layout. For example, a
                    // reset width of 300 against 250 lands here.
                    ViewGroup.MarginLayoutParams startMargins = customCurveSpeedFragment.startParams;
                    Intrinsics.checkNotNull(startMargins);
                    startMargins.setMargins(DisplayUtils.dp2px(16.0f), DisplayUtils.dp2px(8.0f), 0, 0);
                    ConstraintLayout.LayoutParams startLayout = customCurveSpeedFragment.startParams;
                    Intrinsics.checkNotNull(startLayout);
                    startLayout.topToBottom = R.id.add_point_layout;
                    ViewGroup.MarginLayoutParams endMargins = customCurveSpeedFragment.endParams;
                    Intrinsics.checkNotNull(endMargins);
                    endMargins.setMargins(0, DisplayUtils.dp2px(8.0f), DisplayUtils.dp2px(16.0f), 0);
                    ConstraintLayout.LayoutParams endLayout = customCurveSpeedFragment.endParams;
                    Intrinsics.checkNotNull(endLayout);
                    endLayout.topToBottom = R.id.add_point_layout;
                    return;
                }
                // Inline layout: the start params keep only a 16dp left margin and are tied to
                // both the top and the bottom of add_point_layout.
                ViewGroup.MarginLayoutParams inlineMargins = customCurveSpeedFragment.startParams;
                Intrinsics.checkNotNull(inlineMargins);
                inlineMargins.setMargins(DisplayUtils.dp2px(16.0f), 0, 0, 0);
                ConstraintLayout.LayoutParams inlineTopLayout = customCurveSpeedFragment.startParams;
                Intrinsics.checkNotNull(inlineTopLayout);
                inlineTopLayout.topToTop = R.id.add_point_layout;
                ConstraintLayout.LayoutParams inlineBottomLayout = customCurveSpeedFragment.startParams;
                Intrinsics.checkNotNull(inlineBottomLayout);
                inlineBottomLayout.bottomToBottom = R.id.add_point_layout;
                return;
            case 4:
                // Shows the same progress message as type 2, here on the URL extraction screen.
                UrlVideoExtractActivity urlVideoExtractActivity = (UrlVideoExtractActivity) target;
                Intrinsics.checkNotNullParameter(urlVideoExtractActivity, "this$0");
                urlVideoExtractActivity.showLoading("正在下载中..." + progress + '%');
                return;
            // Any type other than 2 to 4 must carry a VideoExtractActivity.
            default:
                VideoExtractActivity videoExtractActivity = (VideoExtractActivity) target;
                Intrinsics.checkNotNullParameter(videoExtractActivity, "this$0");
                videoExtractActivity.showLoading("正在下载中..." + progress + '%');
                return;
        }
    }
}
