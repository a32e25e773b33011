/*
 * Click handler for the audio extraction screen, with the action chosen by the type given at
 * construction. Type 0 copies clipboard text into the link field and hides llBom, and type 1 opens
 * VideoListActivity tagged for audio extraction. Any other type starts extraction: an empty link
 * is rejected with a centered toast, otherwise the stored login status and a usage counter decide
 * between building a RewardAdDialog and calling the activity's getVideo.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.solvalin.videoextract.databinding.ActivityAudiosExtractBinding;
import com.solvalin.videoextract.ui.audio.AudioExtractActivity;
import com.solvalin.videoextract.ui.video.VideoListActivity;

/**
 * 音频提取点击事件
 * 粘贴剪贴板链接
 * 选择视频
 * 提取音频
 */
public final class AudioExtractClickListener implements View.OnClickListener{

    public final int type;
    public final AudioExtractActivity activity;

    public AudioExtractClickListener(AudioExtractActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                AudioExtractActivity this_=activity;
                // Pasting happens only when the clipboard holds text; with an empty clipboard the
                // field and llBom stay as they were.
                boolean canPasteText = ClipboardUtils.getClipboardText().length() > 0;
                if (canPasteText) {
                    this_.getBinding().viewEdLink.setText(ClipboardUtils.getClipboardText());
                    this_.getBinding().llBom.setVisibility(View.GONE);
                }
                break;
            case 1:
                this_=activity;
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this_, VideoListActivity.class);
                // The "type" extra tells VideoListActivity which feature opened it; the same tag
                // string is the counter key read in the extraction branch.
                bundle.putString("type", "VIDEO_TAG_EXTRACTAUDIO");
                intent.putExtras(bundle);
                this_.startActivity(intent);
                break;
            default:
                this_ = activity;
                CharSequence text = ((ActivityAudiosExtractBinding) this_.getBinding()).viewEdLink.getText();
                if (text.length() == 0) {
                    // One Toast is kept in ToastUtils and reused with new text, so repeated taps
                    // reuse a single toast.
                    if (ToastUtils.toast  == null) {
                        ToastUtils.toast = Toast.makeText(this_, "提取链接不能为空！", Toast.LENGTH_LONG);
                    } else {
                        Toast toast = ToastUtils.toast;
                        toast.setText("提取链接不能为空！");
                    }
                    Toast toast2 = ToastUtils.toast;
                    toast2.setGravity(Gravity.CENTER, 0, 0);
                    Toast toast3 = ToastUtils.toast;
                    toast3.show();
                } else {
                    // isZh is true whenever the stored LoginSatus value is anything other than
                    // exactly "UserIsVip", including the "UserNotLogin" default when nothing is
                    // stored; the comparison is case-sensitive.
                    boolean isZh = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                    int times = CounterUtils.getCount("VIDEO_TAG_EXTRACTAUDIO");
                    Integer maxTime = ConfigStore.getInt("MAX_TIMES");
                    // MAX_TIMES falls back to 2 when unset. With that default, a non-VIP user
                    // whose VIDEO_TAG_EXTRACTAUDIO count is 2 or more gets a RewardAdDialog built
                    // with a ReviewListener. A count of 1, or a "UserIsVip" status at any count,
                    // goes straight to getVideo.
                    if (times >= (maxTime != null ? maxTime.intValue() : 2) && isZh) {
                        new RewardAdDialog(this_, "WATCH_TV_EXTRACTAUDIO", "VIDEO_TAG_EXTRACTAUDIO", new AudioExtractActivity.ReviewListener(this_));
                    } else {
                        this_.getVideo();
                    }
                }
                break;
        }
    }
}
