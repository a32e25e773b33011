/*
 * One class serves both buttons, chosen by action. The extract path reads the login status,
 * MAX_TIMES and the VIDEO_TAG_URL_TEXT count from storage on every tap, so a change to any of them
 * applies to the next tap.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.solvalin.videoextract.ui.video.VideoTextActivity;

import kotlin.text.StringsKt;

/**
 * Buttons of the copy-text screen: action 0 starts the extraction (non-members past MAX_TIMES uses
 * of VIDEO_TAG_URL_TEXT get the reward dialog instead), any other action copies the text.
 */
public final class TextActionClickListener implements View.OnClickListener {
    public final VideoTextActivity activity;
    public final int action;

    public TextActionClickListener(VideoTextActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Only the exact, case-sensitive stored value UserIsVip counts as a member; an
                // unset status falls back to UserNotLogin.
                boolean notVip = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                Integer max = ConfigStore.getInt("MAX_TIMES");
                // Example: with MAX_TIMES unset the limit is 2, so a non-member with a count of 2
                // sees the dialog; a member never does.
                if (CounterUtils.getCount("VIDEO_TAG_URL_TEXT") >= (max != null ? max : 2) && notVip) {
                    // Constructing the dialog shows it, so no reference is kept; ExportCallback
                    // receives the user's choice.
                    new RewardAdDialog(activity, "VIDEO_TAG_URL_TEXT_WT", "VIDEO_TAG_URL_TEXT", activity.new ExportCallback());
                } else {
                    activity.extractAudio();
                }
                return;
            default:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("label", activity.getBinding().viewFeed.getText().toString()));
                activity.toast("已复制到剪切板！", Toast.LENGTH_SHORT);
                return;
        }
    }
}
