/*
 * Runnable posted by the link extraction screen for one of three outcomes chosen by mode. Both
 * failure paths first close the loading indicator and then report through one shared toast,
 * ToastUtils.toast. That toast is created on first use and afterwards only has its text replaced.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import android.widget.Toast;

import com.solvalin.videoextract.ui.video.UrlVideoExtractActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Mode 0 pastes the clipboard link into the link field (on resume), mode 1 reports a failed
 * download, any other mode a link that gave no video.
 */
public final class UrlExtractFailureTask implements Runnable {
    public final UrlVideoExtractActivity activity;
    public final int mode;

    public UrlExtractFailureTask(UrlVideoExtractActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        String message;
        switch (mode) {
            case 0:
                // An empty clipboard leaves the field unchanged.
                if (ClipboardUtils.getClipboardText().length() > 0) {
                    activity.getBinding().viewEdLink.setText(ClipboardUtils.getClipboardText());
                }
                return;
            case 1:
                activity.dismissLoading();
                message = "下载失败！";
                break;
            // Only this no-video path logs the EXTRACT_VIDEO_FAIL analytics event; a failed
            // download in mode 1 does not.
            default:
                activity.dismissLoading();
                MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL");
                message = "解析失败！";
                break;
        }
        // setText on an existing toast keeps the duration it was created with, so SHORT here
        // applies only when this call creates the shared toast.
        if (ToastUtils.toast == null) {
            ToastUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.toast.setText(message);
        }
        ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.toast.show();
    }
}
