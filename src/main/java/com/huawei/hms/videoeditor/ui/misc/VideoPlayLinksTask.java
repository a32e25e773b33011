/*
 * Runnable for three outcomes on the play-links screen, chosen by action. Action 0 offers to
 * extract new clipboard text through a confirm dialog. Action 1 dismisses loading, adds the
 * pending link with a timestamp to the saved history, increments the extract counter and opens the
 * source list. Any other value dismisses loading and shows a failure toast.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.solvalin.videoextract.bean.LinksBean;
import com.solvalin.videoextract.tools.view.ConfirmDialog;
import com.solvalin.videoextract.ui.image.SrcListActivity;
import com.solvalin.videoextract.ui.video.VideoPlayLinksActivity;

import java.util.ArrayList;

public final class VideoPlayLinksTask implements Runnable {
    public final int action;

    public final VideoPlayLinksActivity activity;

    public VideoPlayLinksTask(VideoPlayLinksActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        VideoPlayLinksActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When the clipboard is empty, nothing happens.
                if (ClipboardUtils.getClipboardText().length() > 0) {
                    // The text is stored as the pending title before the dialog opens, so a later
                    // run with the same clipboard text skips the prompt.
                    if (!Intrinsics.areEqual(ClipboardUtils.getClipboardText(), activity.getPendingTitle())) {
                        activity.setPendingTitle(ClipboardUtils.getClipboardText());
                        new ConfirmDialog(activity, new PlayLinksConfirmListener(activity)).showConfirmDialog("要提取该链接么？", ClipboardUtils.getClipboardText(), "立即提取");
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissLoading();
                // The new entry pairs the pending title with the current time and is appended to
                // the activity's list; the whole list is then saved under VIDEO_LINKS.
                LinksBean linksBean = new LinksBean(activity.getPendingTitle(), System.currentTimeMillis());
                ArrayList<LinksBean> arrayList = activity.getLinks();
                arrayList.add(linksBean);
                ConfigStore.saveList(arrayList, "VIDEO_LINKS");
                // An unset VIDEO_TAG_EXTRACT counts as 0 before the increment.
                int integer = CounterUtils.getCount("VIDEO_TAG_EXTRACT");
                ConfigStore.putInt(integer + 1, "VIDEO_TAG_EXTRACT");
                activity.startActivity(new Intent(activity, SrcListActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissLoading();
                // The single ToastUtils toast is created on first use and only has its text
                // replaced on later failures; it is then centered and shown.
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, "下载失败！", Toast.LENGTH_SHORT);
                } else {
                    toast.setText("下载失败！");
                }
                Toast current = ToastUtils.toast;
                Intrinsics.checkNotNull(current);
                current.setGravity(Gravity.CENTER, 0, 0);
                Toast shown = ToastUtils.toast;
                Intrinsics.checkNotNull(shown);
                shown.show();
                return;
        }
    }
}
