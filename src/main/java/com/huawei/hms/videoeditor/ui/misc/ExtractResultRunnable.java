/*
 * Reports the result of a link extraction to a LinkListActivity. On success it shows a centred
 * toast and hands the saved file to MediaScanHelper. On failure it hides the loading indicator,
 * logs an analytics event and shows the reason in a centred toast. Both branches share the single
 * static ToastUtils.toast.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import android.widget.Toast;

import com.solvalin.videoextract.ui.audio.LinkListActivity;
import com.umeng.analytics.MobclickAgent;

public final class ExtractResultRunnable implements Runnable {
    public final int mode;
    public final LinkListActivity activity;
    public final String text;

    public ExtractResultRunnable(LinkListActivity activity, String str, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = str;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String string = this.text;
        LinkListActivity linkListActivity = this.activity;
        // mode 0: download finished, text is the file name; otherwise extraction failed, text is the reason
        switch (mode) {
            case 0:
                // One Toast is reused. The branch that creates it first fixes its duration, and
                // later calls only change its text and gravity and show it again.
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    // The failure branch uses LENGTH_LONG.
                    ToastUtils.toast = Toast.makeText(linkListActivity, "下载成功！", Toast.LENGTH_SHORT);
                } else {
                    toast.setText("下载成功！");
                }
                Toast toast2 = ToastUtils.toast;
                toast2.setGravity(Gravity.CENTER, 0, 0);
                Toast toast3 = ToastUtils.toast;
                toast3.show();
                // The path is AppPaths.VIDEO_DIR, "/" and the file name. The helper instance is
                // not stored, so only its constructor's effect matters here.
                new MediaScanHelper(linkListActivity, AppPaths.VIDEO_DIR + "/" + string, new LinkDownloadListener.LinkTypeDispatcher(linkListActivity, string));
                return;
            default:
                linkListActivity.dismissLoading();
                MobclickAgent.onEvent(linkListActivity, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL");
                // The reason gets a fixed retry suffix, e.g. "x" becomes "x,请稍后重试！".
                String message = string + ",请稍后重试！";
                Toast toast4 = ToastUtils.toast;
                if (toast4 == null) {
                    ToastUtils.toast = Toast.makeText(linkListActivity, message, Toast.LENGTH_LONG);
                } else {
                    toast4.setText(message);
                }
                Toast toast5 = ToastUtils.toast;
                toast5.setGravity(Gravity.CENTER, 0, 0);
                Toast toast6 = ToastUtils.toast;
                toast6.show();
                return;
        }
    }
}
