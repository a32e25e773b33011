/*
 * Click handler for the video adjust screen. actionType 0 toggles the Jzvd player; any other value
 * starts the adjust action. Toggling reads the player's state: 5 pauses and shows ic_play, 6
 * resumes and shows ic_zt, and 7 starts the current video. The adjust action pauses playback if it
 * is running, then uses the login status and a usage counter to choose between building a
 * RewardAdDialog and calling runVideoAdjust.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.text.StringsKt;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.jzvd.Jzvd;

import com.solvalin.videoextract.databinding.ActivityVideoAdjustBinding;
import com.solvalin.videoextract.ui.video.VideoAdjustActivity;
import com.xiaoyin.nowatermk.R;

/**
 * 播放暂停事件
 * 视频调整事件
 */
public final class VideoAdjustClickListener implements View.OnClickListener{

    public final VideoAdjustActivity activity;
    public final int actionType;

    public VideoAdjustClickListener(VideoAdjustActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                int value=VideoAdjustActivity.DEFAULT_FLAG;
                VideoAdjustActivity this_=activity;
                Jzvd videoPlayer = this_.getBinding().videoPlayer;
                if (videoPlayer.state == 5) {
                    Drawable drawable = this_.getResources().getDrawable(R.mipmap.ic_play);
                    // Bounds come from the drawable's minimum size, so it has a size before it is
                    // placed on viewPlays.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    this_.getBinding().viewPlays.setImageDrawable(drawable);
                    Jzvd.goOnPlayOnPause();
                } else {
                    Jzvd videoPlayer2 = this_.getBinding().videoPlayer;
                    if (videoPlayer2.state == 6) {
                        Drawable drawable2 = this_.getResources().getDrawable(R.mipmap.ic_zt);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        this_.getBinding().viewPlays.setImageDrawable(drawable2);
                        Jzvd.goOnPlayOnResume();
                    } else {
                        Jzvd videoPlayer3 = this_.getBinding().videoPlayer;
                        if (videoPlayer3.state == 7) {
                            // State 7 calls startVideo on Jzvd.CURRENT_JZVD, the static current
                            // player rather than the binding's field; any other state does
                            // nothing.
                            Jzvd.CURRENT_JZVD.startVideo();
                        }
                    }
                }
                break;
            }
            default:
                VideoAdjustActivity this_=this.activity;
                Jzvd videoPlayer = this_.getBinding().videoPlayer;
                boolean  isPlaying2;
                // isPlaying may throw, and a null mediaInterface also fails here; any Exception
                // counts as not playing.
                try {
                    isPlaying2 = videoPlayer.mediaInterface.isPlaying();
                } catch (Exception ex) {
                    isPlaying2 = false;
                }
                // Playback is paused before the counter check, so both the dialog and
                // runVideoAdjust start with the video stopped and the play icon showing.
                if (isPlaying2) {
                    Jzvd.goOnPlayOnPause();
                    Drawable drawable = this_.getResources().getDrawable(R.mipmap.ic_play);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((ActivityVideoAdjustBinding) this_.getBinding()).viewPlays.setImageDrawable(drawable);
                }
                // isZh is true for any stored LoginSatus other than exactly "UserIsVip", compared
                // case-sensitively.
                boolean isZh = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                int times = CounterUtils.getCount("VIDEO_TAG_ADJUST");
                Integer maxTime = ConfigStore.getInt("MAX_TIMES");
                // With MAX_TIMES unset the limit is 2. A non-VIP user with a VIDEO_TAG_ADJUST
                // count of 2 gets a RewardAdDialog built with a ReviewCallback. A count of 1, or
                // "UserIsVip" at any count, runs runVideoAdjust directly.
                if (times >= (maxTime != null ? maxTime.intValue() : 2) && isZh) {
                    new RewardAdDialog(this_, "WATCH_TV_ADJUST", "VIDEO_TAG_ADJUST", new VideoAdjustActivity.ReviewCallback(this_));
                } else {
                    this_.runVideoAdjust();
                }
                break;
        }
    }
}
