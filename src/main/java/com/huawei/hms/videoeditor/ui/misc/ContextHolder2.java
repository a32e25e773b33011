/*
 * Holds an Android Context in a public final field so it can be passed around as a
 * ContextProvider.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

public final class ContextHolder2 implements ContextProvider {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
