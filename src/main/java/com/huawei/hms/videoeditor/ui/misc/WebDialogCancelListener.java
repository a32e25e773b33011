/*
 * Cancel listener that dismisses the dialog first, then passes a field of the held object to a
 * static call on that object's class.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.DialogInterface;

import com.just.agentweb.c;

/**
 * Dismisses the dialog when it is cancelled.
 */
public final class WebDialogCancelListener implements DialogInterface.OnCancelListener {
    public final c agentWeb;

    public WebDialogCancelListener(c agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        c.n(this.agentWeb.f);
    }
}
