/*
 * Dismisses the dialog before finishing PayVipActivity, so the dialog is closed before its host
 * activity goes away. Any button of that dialog does both.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.DialogInterface;

import com.solvalin.videoextract.ui.PayVipActivity;

/**
 * The button of the payment-succeeded dialog: closes the dialog and the membership screen.
 */
public final class tl0 implements DialogInterface.OnClickListener {
    public final PayVipActivity activity;
    public final int type;

    public tl0(PayVipActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
