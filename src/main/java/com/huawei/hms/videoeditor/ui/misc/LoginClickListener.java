/*
 * Handles clicks on the login screen, with one listener class serving several views chosen by the
 * action number given at construction. Action 0 closes the activity. Action 1 starts login only
 * when the agreement checkbox is ticked, and otherwise asks for consent in a dialog. Any other
 * value opens AgreementActivity on the privacy policy.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvalin.videoextract.databinding.ActivityLoginBinding;
import com.solvalin.videoextract.tools.view.selectXieYiDialog;
import com.solvalin.videoextract.ui.AgreementActivity;
import com.solvalin.videoextract.ui.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 继承自View.OnClickListener接口，用于处理登录页面点击事件
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * LoginActivity实例
     */
    public final LoginActivity activity;
    public final int action;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity loginActivity = this.activity;
        switch(this.action) {
            case 0:
                int defaultCode = LoginActivity.defaultCode;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.finish();
                break;
            case 1:
                defaultCode = LoginActivity.defaultCode;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Login runs only when the checkbox is ticked; otherwise the dialog gets an
                // AgreeCallback built on this activity and login is not called here.
                if (((ActivityLoginBinding)loginActivity.getBinding()).viewCheck.isChecked()) {
                    loginActivity.login2();
                } else {
                    new selectXieYiDialog(loginActivity, new LoginActivity.AgreeCallback(loginActivity)).show();
                }
                break;
            default:
                defaultCode = LoginActivity.defaultCode;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Bundle bundle = new Bundle();
                Intent intent = new Intent(loginActivity, AgreementActivity.class);
                // The value is the Chinese for privacy policy, passed under the key INTENT_KER.
                bundle.putString("INTENT_KER", "隐私政策");
                intent.putExtras(bundle);
                loginActivity.startActivity(intent);
        }

    }
}
