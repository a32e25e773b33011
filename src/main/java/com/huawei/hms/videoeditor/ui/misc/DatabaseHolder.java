/*
 * Wraps a database open helper built from a context; the volatile static field can hold one shared
 * holder.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DatabaseHolder {
    public static volatile DatabaseHolder instance;
    public final DatabaseOpenHelper helper;

    public DatabaseHolder(@NonNull Context context) {
        this.helper = new DatabaseOpenHelper(context);
    }
}
