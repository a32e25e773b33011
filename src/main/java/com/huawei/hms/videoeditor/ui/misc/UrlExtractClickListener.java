/*
 * Click handler shared by two controls of the URL video-extract screen, chosen by mode: 0 opens
 * the help dialog, and any other value starts extraction of the entered link. For extraction, an
 * empty link is rejected with a centered toast. If the user is not VIP and the stored use count
 * has reached the limit, a reward-ad dialog is shown; otherwise the handler calls getVideo on the
 * activity.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import com.solvalin.videoextract.tools.view.HelpDialog;
import com.solvalin.videoextract.ui.video.UrlVideoExtractActivity;
import com.solvalin.videoextract.ui.video.UrlVideoExtractActivity.AdDialogCallback;

public final class UrlExtractClickListener implements View.OnClickListener {
    public final int mode;

    public final UrlVideoExtractActivity activity;

    public UrlExtractClickListener(UrlVideoExtractActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        UrlVideoExtractActivity activity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                new HelpDialog(activity).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CharSequence text = activity.getBinding().viewEdLink.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.viewEdLink.text");
                if (text.length() == 0) {
                    // One Toast is shared through ToastUtils, so repeated clicks update its text
                    // instead of stacking new toasts.
                    Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "链接不能为空！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("链接不能为空！");
                    }
                    Toast current = ToastUtils.toast;
                    Intrinsics.checkNotNull(current);
                    current.setGravity(Gravity.CENTER, 0, 0);
                    Toast shown = ToastUtils.toast;
                    Intrinsics.checkNotNull(shown);
                    shown.show();
                    return;
                }
                // Only the stored status "UserIsVip" counts as VIP, and the comparison is
                // case-sensitive; a missing status defaults to "UserNotLogin".
                boolean notVip = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                int count = CounterUtils.getCount("VIDEO_TAG_URL_TEXT");
                Integer integer = ConfigStore.getInt("MAX_TIMES");
                // The limit falls back to 2 when MAX_TIMES is unset. For example, with no stored
                // limit, a non-VIP user with count 2 gets the ad dialog, while one with count 1
                // goes on to getVideo.
                if (count >= (integer != null ? integer.intValue() : 2) && notVip) {
                    // The dialog receives the counter key and a callback bound to the activity.
                    new RewardAdDialog(activity, "VIDEO_TAG_URL_TEXT_WT", "VIDEO_TAG_URL_TEXT", new AdDialogCallback(activity));
                    return;
                } else {
                    activity.getVideo();
                    return;
                }
        }
    }
}
