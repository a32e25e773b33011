/*
 * Click listener for the save and resolution buttons of the format screen. Saving is limited by a
 * free-use counter stored under VIDEO_TAG_FORMAT. A user who is not VIP may convert until the
 * counter reaches MAX_TIMES; after that a reward ad dialog opens instead, and
 * VideoFormatActivity.ReviewCallback receives its result.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.solvalin.videoextract.ui.video.VideoFormatActivity;

import kotlin.text.StringsKt;

/**
 * Clicks of the format screen: 0 saves (behind the free-use limit), any other value opens the
 * resolution sheet.
 */
public final class VideoFormatSaveClickListener implements View.OnClickListener {
    public final VideoFormatActivity activity;
    public final int action;

    public VideoFormatSaveClickListener(VideoFormatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Only the exact value UserIsVip counts as VIP, because ignoreCase is false. An
                // unset LoginSatus reads as UserNotLogin, so that user is limited.
                boolean notVip = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                int count = CounterUtils.getCount("VIDEO_TAG_FORMAT");
                Integer maxTimes = ConfigStore.getInt("MAX_TIMES");
                // With MAX_TIMES unset the limit is 2.
                if (notVip && count >= (maxTimes == null ? 2 : maxTimes)) {
                    new RewardAdDialog(activity, "WATCH_TV_GS", "VIDEO_TAG_FORMAT", new VideoFormatActivity.ReviewCallback(activity));
                } else {
                    activity.startConversion();
                    // The counter goes up after every conversion, for VIP users too, and only on
                    // this path.
                    ConfigStore.putInt(count + 1, "VIDEO_TAG_FORMAT");
                }
                return;
            }
            default:
                new ResolutionDialog(activity, new VideoFormatActivity.ResolutionCallback(activity));
                return;
        }
    }
}
