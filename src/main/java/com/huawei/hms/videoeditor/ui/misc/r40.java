/*
 * Dismisses the dialog whichever button index arrives in which, without touching PayVipActivity,
 * so the membership screen stays where it was.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.DialogInterface;

import com.solvalin.videoextract.ui.PayVipActivity;

/**
 * The button of the payment-failed dialog: closes the dialog and leaves the screen open.
 */
public final class r40 implements DialogInterface.OnClickListener {
    public final PayVipActivity activity;
    public final int type;

    public r40(PayVipActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
