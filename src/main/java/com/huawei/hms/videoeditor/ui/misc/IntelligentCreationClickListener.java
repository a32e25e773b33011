/*
 * Handles two buttons of IntelligentCreationActivity, chosen by mode. Mode 0 starts a save through
 * saveWenAn unless a usage limit applies. Any other mode writes the current text to a .txt file at
 * the path from MediaInfoUtils.saveFileToDownload and shares it. Both branches require the
 * activity to be enabled and otherwise show a warning toast. Toasts go through the shared
 * ToastUtils.toast, which is created on first use and afterwards only has its text replaced before
 * being shown again near the bottom.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.Toast;

import com.solvalin.videoextract.ui.text.IntelligentCreationActivity;
import com.solvalin.videoextract.ui.text.IntelligentCreationActivity.UsageLimitListener;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class IntelligentCreationClickListener implements View.OnClickListener {
    public final int mode;
    public final IntelligentCreationActivity activity;

    public IntelligentCreationClickListener(IntelligentCreationActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        IntelligentCreationActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = IntelligentCreationActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When getEnabled is false the click only shows the busy toast and returns.
                if (!activity.getEnabled()) {
                    Toast toast = ToastUtils.toast;
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "正在创作中，请稍后再试！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("正在创作中，请稍后再试！");
                    }
                    Toast toast2 = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast2);
                    // 64dp is converted to pixels with rounding,
                    // e.g. density 3.0 gives 192.5, cast to 192.
                    toast2.setGravity(Gravity.BOTTOM, 0, (int) (64 * activity.getResources().getDisplayMetrics().density + 0.5f));
                    Toast toast3 = ToastUtils.toast;
                    Intrinsics.checkNotNull(toast3);
                    toast3.show();
                    return;
                }
                // VIP status needs LoginSatus to equal UserIsVip exactly, case included; a missing
                // key reads as UserNotLogin, so that user is treated as not VIP.
                boolean isNotVip = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                int count = CounterUtils.getCount("VIDEO_TAG_INTELLIGENTCREATION");
                Integer maxTime = ConfigStore.getInt("MAX_TIMES");
                // Example: with no MAX_TIMES stored the limit is 2, so a non-VIP user with a count
                // of 2 gets the reward-ad dialog. A count of 1, or any VIP user, goes straight to
                // saveWenAn.
                if (count >= (maxTime != null ? maxTime : 2) && isNotVip) {
                    new RewardAdDialog(activity, "VIDEO_TAG_INTELLIGENTCREATION_WT", "VIDEO_TAG_INTELLIGENTCREATION", new UsageLimitListener(activity));
                } else {
                    activity.saveWenAn();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Saving needs both an enabled activity and non-empty text; failing either check
                // falls through to the empty-or-busy toast below.
                if (activity.getEnabled()) {
                    CharSequence text = activity.getBinding().viewText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.viewText.text");
                    if (text.length() > 0) {
                        String charSequence = activity.getBinding().viewText.getText().toString();
                        Intrinsics.checkNotNullParameter(charSequence, "str");
                        String path = MediaInfoUtils.saveFileToDownload(activity, ".txt", "智能创作");
                        try {
                            File file = new File(path);
                            // Parent directories and the file are created only when the file is
                            // missing; FileOutputStream then replaces any existing contents.
                            if (!file.exists()) {
                                File dir = new File(file.getParent());
                                dir.mkdirs();
                                file.createNewFile();
                            }
                            // Any exception is only printed; the toast and shareFile run only
                            // after a successful write.
                            FileOutputStream fos = new FileOutputStream(file);
                            byte[] bytes = charSequence.getBytes(kotlin.text.Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                            fos.write(bytes);
                            fos.close();
                            activity.toast("保存成功，可前往个人中心--我的文案查看", Toast.LENGTH_LONG);
                            activity.shareFile(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                Toast toast4 = ToastUtils.toast;
                if (toast4 == null) {
                    ToastUtils.toast = Toast.makeText(activity, "内容为空或正在创作中，请稍后再试！", Toast.LENGTH_LONG);
                } else {
                    toast4.setText("内容为空或正在创作中，请稍后再试！");
                }
                Toast toast5 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast5);
                toast5.setGravity(Gravity.BOTTOM, 0, (int) (64 * activity.getResources().getDisplayMetrics().density + 0.5f));
                Toast toast6 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast6);
                toast6.show();
                return;
            }
        }
    }
}
