/*
 * Handles the clicks of one screen, with type choosing the action: type 0 opens the agreement
 * screen with a fixed text extra under "INTENT_KER", type 1 opens the feedback screen, type 2
 * either warns that the user is not logged in or asks to confirm deleting the account, and any
 * other type closes the activity.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solvalin.videoextract.tools.view.ConfirmDialog;
import com.solvalin.videoextract.ui.AgreementActivity;
import com.solvalin.videoextract.ui.FeedBackActivity;
import com.solvalin.videoextract.ui.PersonListActivity;
import com.solvalin.videoextract.ui.DeleteAccountListener;

public final class PersonListClickListener implements View.OnClickListener {
    public final int type;
    public final PersonListActivity viewHolder;

    public PersonListClickListener(PersonListActivity personListActivity, int i) {
        this.type = i;
        this.viewHolder = personListActivity;
    }

    @Override
    public final void onClick(View view) {
        PersonListActivity activity = this.viewHolder;
        switch (this.type) {
            case 0: {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity, AgreementActivity.class);
                bundle.putString("INTENT_KER", "\u9690\u79c1\u653f\u7b56");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            case 1:
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
                return;
            case 2: {
                // The status is reread from ConfigStore on each click and saved on the activity,
                // defaulting to "UserNotLogin" when nothing is stored.
                activity.loginStatus = String.valueOf(ConfigStore.getString("LoginSatus", "UserNotLogin"));
                // Only the values "UserIsLogin" and "UserIsVip" count as logged in.
                if (!activity.loginStatus.equals("UserIsLogin") && !activity.loginStatus.equals("UserIsVip")) {
                    // One shared Toast is created lazily and reused, its text replaced on later
                    // clicks, so repeated taps do not stack toasts.
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "\u60a8\u8fd8\u672a\u767b\u5f55\uff01", 0);
                    } else {
                        ToastUtils.toast.setText("\u60a8\u8fd8\u672a\u767b\u5f55\uff01");
                    }
                    // Gravity 17 is Gravity.CENTER, and the duration 0 used above is
                    // Toast.LENGTH_SHORT.
                    ToastUtils.toast.setGravity(17, 0, 0);
                    ToastUtils.toast.show();
                } else {
                    // Confirming the dialog is handed to DeleteAccountListener for this activity.
                    new ConfirmDialog(activity, new DeleteAccountListener(activity))
                            .showConfirmDialog("\u63d0\u793a", "\u4f60\u662f\u5426\u786e\u8ba4\u6ce8\u9500?", "\u786e\u5b9a");
                }
                return;
            }
            default:
                activity.finish();
                return;
        }
    }
}
