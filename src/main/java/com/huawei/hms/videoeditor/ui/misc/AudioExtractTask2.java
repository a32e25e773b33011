/*
 * Runnable that runs one of two UI actions on an AudioExtractActivity, chosen by the mode given at
 * construction. Mode 0 fills the link field from the clipboard. Any other mode ends a failed
 * extraction. The failure path shares the static ToastUtils.toast with the app's other tasks: it
 * creates the toast on first use and otherwise only changes its text.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.solvalin.videoextract.base.BaseActivityKt;
import com.solvalin.videoextract.databinding.ActivityAudiosExtractBinding;
import com.solvalin.videoextract.ui.audio.AudioExtractActivity;
import com.umeng.analytics.MobclickAgent;

public final class AudioExtractTask2 implements Runnable {
    public final int mode;
    public final AudioExtractActivity activity;

    public AudioExtractTask2(AudioExtractActivity audioExtractActivity, int mode) {
        this.mode = mode;
        this.activity = audioExtractActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        BaseActivityKt baseActivityKt = this.activity;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(baseActivityKt, "this$0");
                // When the clipboard text is empty nothing happens; otherwise the text is read a
                // second time to fill the field.
                boolean hasClipboardText = ClipboardUtils.getClipboardText().length() > 0;
                if (true == hasClipboardText) {
                    ((ActivityAudiosExtractBinding) baseActivityKt.getBinding()).viewEdLink.setText(ClipboardUtils.getClipboardText());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(baseActivityKt, "this$0");
                // The loading indicator is hidden before the failure is reported, and the failure
                // is logged as an analytics event using the same id and label.
                baseActivityKt.dismissLoading();
                MobclickAgent.onEvent(baseActivityKt, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL");
                Toast toast = ToastUtils.toast;
                // Only the first failure creates the toast; later ones reuse it with new text,
                // centered with zero offsets.
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(baseActivityKt, "解析失败！", Toast.LENGTH_LONG);
                } else {
                    toast.setText("解析失败！");
                }
                Toast toast2 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast2);
                toast2.setGravity(Gravity.CENTER, 0, 0);
                Toast toast3 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast3);
                toast3.show();
                return;
        }
    }
}
