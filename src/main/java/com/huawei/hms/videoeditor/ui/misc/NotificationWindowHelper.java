/*
 * Static pass-throughs to notification and window-layout setters. The platform members they call
 * exist only from Android API level 28, so callers must check the level first.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.Notification;
import android.app.Person;
import android.view.WindowManager;

public final class NotificationWindowHelper {

    public static void setActionSemantic(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static void allowCutoutInLandscape(WindowManager.LayoutParams params) {
        // 1: the window may extend into the display cutout on the short edges
        params.layoutInDisplayCutoutMode = 1;
    }
}
