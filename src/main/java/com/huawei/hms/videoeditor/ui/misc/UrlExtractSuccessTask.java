/*
 * Runnable that finishes a link copy-text extraction on the link screen. On success it appends the
 * link from the field, stamped with the current time, to the screen's link list and persists the
 * whole list. It opens VideoTextActivity with the new path only after the media scan of the file
 * calls back. On failure it closes the loading indicator, logs the analytics event and shows the
 * reason in the shared toast.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.Gravity;
import android.widget.Toast;

import com.solvalin.videoextract.bean.LinksBean;
import com.solvalin.videoextract.ui.video.UrlVideoExtractActivity;
import com.solvalin.videoextract.ui.video.VideoTextActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Result of a link copy-text extraction. Mode 0: text is the name of the downloaded video in
 * VIDEO_DIR; the link goes into the URLS_LINKS history and, after the media scan, the video opens
 * in the copy-text screen. Any other mode: text is the failure reason.
 */
public final class UrlExtractSuccessTask implements Runnable {
    public final UrlVideoExtractActivity activity;
    public final String text;
    public final int mode;

    public UrlExtractSuccessTask(UrlVideoExtractActivity activity, String text, int mode) {
        this.activity = activity;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Example: text "a.mp4" gives VIDEO_DIR + "/a.mp4"; text is joined as is, so it is
                // expected to be a bare file name.
                String path = AppPaths.VIDEO_DIR + "/" + text;
                // The link is read from viewEdLink when this runs, not when extraction started, so
                // an edit made in between is what gets recorded. A repeated link is added again,
                // because nothing here removes duplicates.
                activity.getLinks().add(new LinksBean(activity.getBinding().viewEdLink.getText().toString(), System.currentTimeMillis()));
                ConfigStore.saveList(activity.getLinks(), "URLS_LINKS");
                // The helper object is not kept; its callback alone opens the next screen, and the
                // loading indicator is not dismissed on this path.
                new MediaScanHelper(activity, path, () -> VideoTextActivity.Starter.INSTANCE.start(activity, path));
                return;
            default:
                activity.dismissLoading();
                MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL");
                // Example: a reason "timeout" becomes "timeout,请稍后重试！"; a null text is joined as
                // "null".
                String message = text + ",请稍后重试！";
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                } else {
                    ToastUtils.toast.setText(message);
                }
                ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.toast.show();
                return;
        }
    }
}
