/*
 * Thin static wrappers that each forward one framework call: WCDMA entries from a signal reading,
 * contextual flags on notification actions and builders, and the people attached to a shortcut.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.Notification;
import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import java.util.List;

public final class ApiHelper {
    /**
     * Returns a raw List holding only the WCDMA entries; it is empty when the reading has none.
     */
    public static List getWcdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static void setActionContextual(Notification.Action.Builder action, boolean bl) {
        action.setContextual(bl);
    }

    public static void setNotificationContextual(Notification.Builder builder, boolean bl) {
        builder.setAllowSystemGeneratedContextualActions(bl);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] personArray) {
        builder.setPersons(personArray);
    }
}
