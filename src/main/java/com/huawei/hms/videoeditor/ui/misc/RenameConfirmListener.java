/*
 * Handles the confirm button of a rename dialog: an empty name closes the dialog and shows a
 * centred toast, while a non-empty name goes to the rename listener before the dialog closes.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class RenameConfirmListener implements View.OnClickListener {
    public final EditText editText;
    public final AlertDialog dialog;
    public final Activity context;
    public final RenameDialog owner;
    public final RenameDialog.OnRenameListener listener;

    public RenameConfirmListener(EditText editText, AlertDialog dialog, Activity context, RenameDialog owner, RenameDialog.OnRenameListener listener) {
        this.editText = editText;
        this.dialog = dialog;
        this.context = context;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        String newName = editText.getText().toString();
        // isEmpty only checks length, so a name made of spaces still counts as valid and is passed
        // on.
        if (TextUtils.isEmpty(newName)) {
            dialog.dismiss();
            // A single shared toast is reused for every message
            Toast toast = ToastUtils.toast;
            // The static toast is created once and later only has its text replaced, so repeated
            // taps update one toast instead of stacking new ones.
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(context, "重命名不能为空！", Toast.LENGTH_SHORT);
            } else {
                toast.setText("重命名不能为空！");
            }
            ToastUtils.toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.toast.show();
        } else {
            listener.onRename(newName);
            dialog.dismiss();
        }
        dialog.dismiss();
    }
}
