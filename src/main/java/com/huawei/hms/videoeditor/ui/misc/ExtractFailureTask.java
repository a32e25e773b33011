/*
 * Runnable that closes the loading indicator of a VideoExtractActivity and shows a short, centered
 * download-failure toast. Both switch branches run the same steps, so the mode given at
 * construction does not change the outcome. The toast is the static ToastUtils.toast shared with
 * other tasks: it is built on first use and otherwise only gets new text before it is shown again.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.solvalin.videoextract.ui.video.VideoExtractActivity;

public final class ExtractFailureTask implements Runnable {
    public final int mode;
    public final VideoExtractActivity activity;

    public ExtractFailureTask(VideoExtractActivity videoExtractActivity, int mode) {
        this.mode = mode;
        this.activity = videoExtractActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VideoExtractActivity target = activity;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The loading indicator is dismissed before any toast work, so it is closed even
                // if the toast is never shown.
                target.dismissLoading();
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    // LENGTH_SHORT applies only when the toast is created here; setText leaves the
                    // duration unchanged, so a toast first built by another task keeps that task's
                    // length.
                    ToastUtils.toast = Toast.makeText(target, "下载失败！", Toast.LENGTH_SHORT);
                } else {
                    toast.setText("下载失败！");
                }
                Toast toast2 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast2);
                toast2.setGravity(Gravity.CENTER, 0, 0);
                Toast toast3 = ToastUtils.toast;
                Intrinsics.checkNotNull(toast3);
                toast3.show();
                break;
            default:
                VideoExtractActivity vm = activity;
                Intrinsics.checkNotNullParameter(vm, "this$0");
                vm.dismissLoading();
                Toast toastInstance = ToastUtils.toast;
                if (toastInstance == null) {
                    ToastUtils.toast = Toast.makeText(vm, "下载失败！", Toast.LENGTH_SHORT);
                } else {
                    toastInstance.setText("下载失败！");
                }
                Toast toastInstance2 = ToastUtils.toast;
                Intrinsics.checkNotNull(toastInstance2);
                toastInstance2.setGravity(Gravity.CENTER, 0, 0);
                Toast toastInstance3 = ToastUtils.toast;
                Intrinsics.checkNotNull(toastInstance3);
                toastInstance3.show();
                break;
        }
    }
}
