/*
 * Click handler for PersonActivity in which one class serves several buttons, with the type given
 * at construction choosing the action. Most types start another activity from the person screen.
 * Type 1 depends on the stored login status, and type 3 opens an app market page, showing a toast
 * if that fails.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solvalin.videoextract.ui.LoginActivity;
import com.solvalin.videoextract.ui.MindActivity;
import com.solvalin.videoextract.ui.PayVipActivity;
import com.solvalin.videoextract.ui.PersonActivity;
import com.solvalin.videoextract.ui.PersonListActivity;
import com.solvalin.videoextract.ui.ProblemActivity;
import com.umeng.analytics.MobclickAgent;
import kotlin.jvm.internal.Intrinsics;

public final class PersonClickListener2 implements View.OnClickListener {
    public final PersonActivity activity;
    public final int type;

    /**
     * Types 0 to 4 each have their own branch, and any other value takes the default branch.
     */
    public PersonClickListener2(PersonActivity personActivity, int type) {
        this.type = type;
        this.activity = personActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        PersonActivity personActivity = this.activity;
        switch (type) {
            case 0:
                int listMode = PersonActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(personActivity, "this$0");
                Intent listIntent = new Intent(personActivity, PersonListActivity.class);
                personActivity.startActivity(listIntent);
                return;
            case 1:
                int loginMode = PersonActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(personActivity, "this$0");
                // A missing key defaults to "UserNotLogin", so a user with no stored status is
                // sent to login; any other stored value makes the click do nothing.
                String loginStatus = ConfigStore.getString("LoginSatus", "UserNotLogin");
                Intrinsics.checkNotNull(loginStatus);
                if (Intrinsics.areEqual(loginStatus, "UserNotLogin")) {
                    Intent loginIntent = new Intent(personActivity, LoginActivity.class);
                    personActivity.startActivity(loginIntent);
                    return;
                }
                return;
            case 2:
                int mindMode = PersonActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(personActivity, "this$0");
                // The analytics event is recorded before the activity starts, so it counts the
                // click even if starting the activity throws.
                MobclickAgent.onEvent(personActivity, "UM_TEST_PSYCHOLOGICAL", "UM_TEST_PSYCHOLOGICAL");
                Intent mindIntent = new Intent(personActivity, MindActivity.class);
                personActivity.startActivity(mindIntent);
                return;
            case 3:
                int marketMode = PersonActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(personActivity, "this$0");
                // Starting a view intent for a market URI fails when no app handles it. The
                // exception is caught, so the click shows a toast and prints a stack trace instead
                // of crashing.
                try {
                    Uri marketUri = Uri.parse("market://details?id=com.example.musiceditor");
                    Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                    marketIntent.addFlags(268435456);
                    personActivity.startActivity(marketIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(personActivity, "您的手机没有安装Android应用市场", 0).show();
                    e.printStackTrace();
                    return;
                }
            case 4:
                int vipMode = PersonActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(personActivity, "this$0");
                Intent vipIntent = new Intent(personActivity, PayVipActivity.class);
                personActivity.startActivity(vipIntent);
                return;
            // Covers type 5 and every other unlisted value, opening ProblemActivity with the title
            // string stored under the "INTENT_KER" extra.
            default:
                int problemMode = PersonActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(personActivity, "this$0");
                Bundle bundle = new Bundle();
                Intent problemIntent = new Intent(personActivity, ProblemActivity.class);
                bundle.putString("INTENT_KER", "常见问题");
                problemIntent.putExtras(bundle);
                personActivity.startActivity(problemIntent);
                return;
        }
    }
}
