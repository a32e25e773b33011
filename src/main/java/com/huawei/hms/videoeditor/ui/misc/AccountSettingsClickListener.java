/*
 * Handles taps on the settings rows of the person screen, with one listener per row and the row's
 * type fixed at construction. Type 0 starts AgreementActivity and passes a title string in a
 * Bundle under INTENT_KER. Type 1 leaves the app for the system page of this package. Every other
 * type reads the stored login state, then either shows a toast or opens a ConfirmDialog whose
 * confirm action is handled by LogoutListener.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.solvalin.videoextract.tools.view.ConfirmDialog;
import com.solvalin.videoextract.ui.AgreementActivity;
import com.solvalin.videoextract.ui.LogoutListener;
import com.solvalin.videoextract.ui.PersonListActivity;

/**
 * Clicks of the account settings: 0 opens the user agreement, 1 the app's permission settings,
 * any other value signs out after a confirmation.
 */
public final class AccountSettingsClickListener implements View.OnClickListener {
    public final PersonListActivity activity;
    public final int type;

    public AccountSettingsClickListener(PersonListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        PersonListActivity activity = this.activity;
        switch (type) {
            case 0: {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity, AgreementActivity.class);
                bundle.putString("INTENT_KER", "用户协议");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The details-settings action needs a package-scheme URI to know which app's page
                // to open, and activity.getPackageName() makes that page this app's own.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            }
            default: {
                // Only a signed-in user can sign out; the sign-out runs once confirmed.
                String status = ConfigStore.getString("LoginSatus", "UserNotLogin");
                // Only the stored values UserIsLogin and UserIsVip count as signed in; a missing
                // entry reads as UserNotLogin and ends in the toast branch.
                if (!"UserIsLogin".equals(status) && !"UserIsVip".equals(status)) {
                    // One static toast is shared and reused: it is created on first use and later
                    // only has its text replaced, so repeated taps update a single toast instead
                    // of queuing new ones.
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "您还未登录！", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.toast.setText("您还未登录！");
                    }
                    ToastUtils.toast.setGravity(17, 0, 0);
                    ToastUtils.toast.show();
                } else {
                    new ConfirmDialog(activity, new LogoutListener(activity))
                            .showConfirmDialog("提示", "你是否确认退出登录?", "确定");
                }
            }
        }
    }
}
