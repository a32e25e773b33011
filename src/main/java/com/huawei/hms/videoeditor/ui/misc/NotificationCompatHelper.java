/*
 * Static wrappers that each forward one call: whether a BigPictureStyle shows its picture when
 * collapsed, and the flags on a ContentInfo builder.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.Notification;
import android.view.ContentInfo;

public final class NotificationCompatHelper {
    public static void setBigPictureCollapsed(Notification.BigPictureStyle style, boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
