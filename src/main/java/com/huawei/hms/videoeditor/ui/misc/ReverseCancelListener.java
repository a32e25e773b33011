/*
 * Hooks the progress dialog's cancel into the reverse screen's state. onCancel writes the message
 * first and then posts state 3, so an observer reacting to state 3 can read the new message.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity;

/**
 * Cancel of the reverse progress dialog: reports the reverse as cancelled, which closes the dialog
 * and puts the button back to "倒放".
 */
public final class ReverseCancelListener implements CancelableProgressDialog.CancelListener {
    public final VideoDaoHwActivity activity;

    public ReverseCancelListener(VideoDaoHwActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.exportMessage = "倒放取消!";
        activity.stateLiveData.postValue(3);
    }
}
