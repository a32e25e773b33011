/*
 * Handles the checkbox toggles of the video adjust screen, where index picks one option. Checking
 * or unchecking an option updates the activity's shared state: the videoEffects and audioEffects
 * name lists, the effectList codes and, for some options, clipStart, clipEnd or fixFrameRate. It
 * then recolours the option's text and swaps its top icon between two image variants. Every case
 * ends in return, so nothing falls through. Each uncheck branch removes what its check branch
 * added, keeping the collections in step with the boxes while all changes pass through this
 * listener.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.solvalin.videoextract.databinding.ActivityVideoAdjustBinding;
import com.solvalin.videoextract.ui.video.VideoAdjustActivity;
import com.xiaoyin.nowatermk.R;

/**
 * 视频调整界面的复选框监听器
 */
public final class VideoAdjustCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 标识位索引
    public final int index;

    // 活动对象
    public final VideoAdjustActivity activity;

    /**
     * 构造方法
     * @param activity 活动对象
     * @param index 标识位索引
     */

    public VideoAdjustCheckListener(VideoAdjustActivity activity, int index) {
        // index is fixed per instance, so each checkbox needs its own listener object.
        this.index = index;
        this.activity = activity;
    }

    /**
     * 当复选框的选中状态发生改变时的回调方法
     * @param buttonView 被点击的复选框
     * @param isChecked 复选框的选中状态
     */

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 活动对象
        VideoAdjustActivity activity = this.activity;
        // Indexes 0 to 5 have their own cases; any other value, negative included, goes to the
        // default case.
        switch (index) {
            // 锐化
            case 0:
                if (isChecked) {
                    activity.videoEffects.add("ruihua");
                    activity.effectList.add("7");
                    // The color_FFA42D text and the _02 icon mark the checked state, and app_black
                    // with the plain icon marks unchecked; every case follows this pairing.
                    activity.getBinding().viewVideoRh
                            .setTextColor(activity.getColor(R.color.color_FFA42D));
                    // The drawable and its minimum width are passed to DrawableHelper, whose
                    // return value is cast to the binding. The drawable is then placed in the top
                    // slot of the option's text view.
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_xuhua_02);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoRh
                            .setCompoundDrawables(null, drawable, null, null);
                } else {
                    activity.videoEffects.remove("ruihua");
                    activity.effectList.remove("7");
                    activity.getBinding().viewVideoRh
                            .setTextColor(activity.getColor(R.color.app_black));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_xuhua);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoRh
                            .setCompoundDrawables(null, drawable, null, null);
                }
                return;
            // 掐头去尾
            case 1:
                if (isChecked) {
                    // 视频过短时提示无法执行操作
                    if (activity.videoDuration <= 5000L) {
                        // The toast lives in the shared static ToastUtils.toast. It is created on
                        // first use and only has its text replaced afterwards, so repeated
                        // refusals reuse one Toast object.
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            ToastUtils.toast = Toast.makeText(activity,
                                    "\u89c6\u9891\u8fc7\u77ed,\u65e0\u6cd5\u6267\u884c\u64cd\u4f5c\uff01", Toast.LENGTH_LONG);
                        } else {
                            toast.setText("\u89c6\u9891\u8fc7\u77ed,\u65e0\u6cd5\u6267\u884c\u64cd\u4f5c\uff01");
                        }
                        // The y offset is 64 density-independent pixels rounded to whole pixels:
                        // at density 3.0 it is 64 × 3 + 0.5 = 192.5, cast to 192.
                        ToastUtils.toast.setGravity(Gravity.BOTTOM, 0,
                                (int) (activity.getResources().getDisplayMetrics().density * 64.0F + 0.5F));
                        ToastUtils.toast.show();
                        // setChecked(false) changes the state, so it fires this listener again
                        // with isChecked false. The uncheck branch below then runs and resets
                        // clipStart, clipEnd, the colour and the icon, and removes code 9, all
                        // before this return.
                        buttonView.setChecked(false);
                        return;
                    }
                    // The short-video toast ends the branch and unchecks the box, so at 5000 ms or
                    // less no trim is set and code 9 is not added.
                    long duration = activity.videoDuration;
                    // The two ranges do not overlap. From 5001 to 10000, 1000 is trimmed from each
                    // end, so 8000 gives clipStart 1000 and clipEnd 7000. Above 10000, 3000 is
                    // trimmed, so 20000 gives 3000 and 17000. Because values up to 5000 returned
                    // above, exactly one range applies.
                    if (duration >= 5001L && duration < 10001L) {
                        activity.clipStart = 1000L;
                        activity.clipEnd = duration - 1000L;
                        activity.getBinding().viewVideoQtqw
                                .setTextColor(activity.getColor(R.color.color_FFA42D));
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_qiatouquwei_02);
                        ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoQtqw
                                .setCompoundDrawables(null, drawable, null, null);
                    }
                    long longDuration = activity.videoDuration;
                    if (longDuration > 10000L) {
                        activity.clipStart = 3000L;
                        activity.clipEnd = longDuration - 3000L;
                        activity.getBinding().viewVideoQtqw
                                .setTextColor(activity.getColor(R.color.color_FFA42D));
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_qiatouquwei_02);
                        ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoQtqw
                                .setCompoundDrawables(null, drawable, null, null);
                    }
                    // Code 9 is added after whichever trim ran.
                    activity.effectList.add("9");
                } else {
                    // Unchecking clears the trim to 0 and 0 rather than to the full length.
                    activity.clipStart = 0L;
                    activity.clipEnd = 0L;
                    activity.getBinding().viewVideoQtqw
                            .setTextColor(activity.getColor(R.color.app_black));
                    activity.effectList.remove("9");
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_qiatouquwei);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoQtqw
                            .setCompoundDrawables(null, drawable, null, null);
                }
                return;
            // 帧率
            case 2:
                if (isChecked) {
                    // Besides code 11, fixFrameRate is the only state this option changes; it adds
                    // no effect name.
                    activity.fixFrameRate = true;
                    activity.getBinding().viewVideoZl
                            .setTextColor(activity.getColor(R.color.color_FFA42D));
                    activity.effectList.add("11");
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_zhenlv_02);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoZl
                            .setCompoundDrawables(null, drawable, null, null);
                } else {
                    activity.fixFrameRate = false;
                    activity.getBinding().viewVideoZl
                            .setTextColor(activity.getColor(R.color.app_black));
                    activity.effectList.remove("11");
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_zhenlv);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoZl
                            .setCompoundDrawables(null, drawable, null, null);
                }
                return;
            // 模糊
            case 3:
                if (isChecked) {
                    // Follows the same pattern as case 0, with "mohu" and code 1 in place of
                    // "ruihua" and 7.
                    activity.videoEffects.add("mohu");
                    activity.effectList.add("1");
                    activity.getBinding().viewVideoMh
                            .setTextColor(activity.getColor(R.color.color_FFA42D));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_mohu_02);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoMh
                            .setCompoundDrawables(null, drawable, null, null);
                } else {
                    activity.videoEffects.remove("mohu");
                    activity.effectList.remove("1");
                    activity.getBinding().viewVideoMh
                            .setTextColor(activity.getResources().getColor(R.color.app_black));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_mohu);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoMh
                            .setCompoundDrawables(null, drawable, null, null);
                }
                return;
            // 慢放，与快放互斥
            case 4:
                if (isChecked) {
                    activity.getBinding().viewVideoMf
                            .setTextColor(activity.getColor(R.color.color_FFA42D));
                    // Slow and fast are exclusive. If viewVideoKf was checked, unchecking it fires
                    // its own change listener before "manfang" is added here. "kuaifang" is also
                    // removed from both name lists directly, whether or not that listener runs.
                    activity.getBinding().viewVideoKf.setChecked(false);
                    activity.videoEffects.add("manfang");
                    activity.effectList.add("2");
                    // Only cases 4 and 5 write to audioEffects as well as videoEffects.
                    activity.audioEffects.add("manfang");
                    activity.videoEffects.remove("kuaifang");
                    activity.audioEffects.remove("kuaifang");
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_manfang_02);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoMf
                            .setCompoundDrawables(null, drawable, null, null);
                } else {
                    // Unchecking removes only the "manfang" entries and code 2; the fast option
                    // stays unchecked.
                    activity.videoEffects.remove("manfang");
                    activity.audioEffects.remove("manfang");
                    activity.effectList.remove("2");
                    activity.getBinding().viewVideoMf
                            .setTextColor(activity.getColor(R.color.app_black));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_manfang);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoMf
                            .setCompoundDrawables(null, drawable, null, null);
                }
                return;
            // 倒序
            case 5:
                if (isChecked) {
                    activity.videoEffects.add("daoxu");
                    activity.audioEffects.add("daoxu");
                    activity.effectList.add("4");
                    activity.getBinding().viewVideoDx
                            .setTextColor(activity.getColor(R.color.color_FFA42D));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_daoxu_02);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoDx
                            .setCompoundDrawables(null, drawable, null, null);
                } else {
                    activity.videoEffects.remove("daoxu");
                    activity.audioEffects.remove("daoxu");
                    activity.effectList.remove("4");
                    activity.getBinding().viewVideoDx
                            .setTextColor(activity.getColor(R.color.app_black));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_daoxu);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoDx
                            .setCompoundDrawables(null, drawable, null, null);
                }
                return;
            // 清晰
            default:
                if (isChecked) {
                    // The default case adds two names, "qingxi01" and "qingxi02", with a single
                    // code 6, and unchecking removes all three.
                    activity.videoEffects.add("qingxi01");
                    activity.videoEffects.add("qingxi02");
                    activity.effectList.add("6");
                    activity.getBinding().viewVideoQx
                            .setTextColor(activity.getColor(R.color.color_FFA42D));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_qingxi_02);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoQx
                            .setCompoundDrawables(null, drawable, null, null);
                } else {
                    activity.videoEffects.remove("qingxi01");
                    activity.videoEffects.remove("qingxi02");
                    activity.effectList.remove("6");
                    activity.getBinding().viewVideoQx
                            .setTextColor(activity.getColor(R.color.app_black));
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_qingxi);
                    ((ActivityVideoAdjustBinding) DrawableHelper.setBoundsAndGetBinding(drawable, 0, 0, drawable.getMinimumWidth(), activity)).viewVideoQx
                            .setCompoundDrawables(null, drawable, null, null);
                }
                return;
        }
    }
}
