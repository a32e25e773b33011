/*
 * Dismisses the ConfirmDialog on click, then calls its cancelListener unless suppressCallback is
 * set or no listener is registered; the dialog is dismissed in every case.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

/**
 * This class provides cancel clicks dialog listener.
 */
public final class DialogCancelClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public DialogCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        if (!dialog.suppressCallback) {
            if (dialog.cancelListener != null) {
                dialog.cancelListener.onCancel();
            }
        }
    }

}
