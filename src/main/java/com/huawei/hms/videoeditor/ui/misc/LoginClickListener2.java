/*
 * Click listener for LoginActivity whose mode picks the button's behaviour. Mode 0 starts a login
 * through the app's IWXAPI client. Any other mode opens AgreementActivity. Login first requires
 * the agreement checkbox; when it is unchecked, a selectXieYiDialog is shown instead, with a
 * LoginActivity.AgreementListener bound to the same activity. The IWXAPI instance is read from
 * BaseApplication on every click rather than kept here.
 */
package com.huawei.hms.videoeditor.ui.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solvalin.videoextract.base.BaseApplication;
import com.solvalin.videoextract.databinding.ActivityLoginBinding;
import com.solvalin.videoextract.tools.view.selectXieYiDialog;
import com.solvalin.videoextract.ui.AgreementActivity;
import com.solvalin.videoextract.ui.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener2 implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener2(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LoginActivity target = activity;
                int defaultCode = LoginActivity.defaultCode;
                Intrinsics.checkNotNullParameter(target, "this$0");
                if (((ActivityLoginBinding) target.getBinding()).viewCheck.isChecked()) {
                    BaseApplication.AppInstanceProvider appInstanceProvider = BaseApplication.instanceProvider;
                    BaseApplication app = appInstanceProvider.getApp();
                    // Intrinsics.checkNotNull throws if the application or its wxApi is null.
                    Intrinsics.checkNotNull(app);
                    IWXAPI wxApi = app.wxApi;
                    Intrinsics.checkNotNull(wxApi);
                    if (!wxApi.isWXAppInstalled()) {
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            // A duration of 1 is Toast.LENGTH_LONG, and gravity 17 below is
                            // Gravity.CENTER, so the message shows long and centered.
                            ToastUtils.toast = Toast.makeText(target, "您还未安装微信客户端！", 1);
                        } else {
                            toast.setText("您还未安装微信客户端！");
                        }
                        Toast toast2 = ToastUtils.toast;
                        Intrinsics.checkNotNull(toast2);
                        toast2.setGravity(17, 0, 0);
                        Toast toast3 = ToastUtils.toast;
                        Intrinsics.checkNotNull(toast3);
                        toast3.show();
                    } else {
                        // The request asks for the snsapi_userinfo scope. The fixed state string
                        // is sent with it, so the response can be matched to the request.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "sample_wx_login";
                        BaseApplication app2 = appInstanceProvider.getApp();
                        Intrinsics.checkNotNull(app2);
                        IWXAPI wxApi2 = app2.wxApi;
                        Intrinsics.checkNotNull(wxApi2);
                        wxApi2.sendReq(req);
                    }
                } else {
                    // An unchecked box stops the login here and shows the agreement dialog
                    // instead.
                    new selectXieYiDialog(target, new LoginActivity.AgreementListener(target)).show();
                }
                break;
            default:
                LoginActivity current = activity;
                int code = LoginActivity.defaultCode;
                Intrinsics.checkNotNullParameter(current, "this$0");
                Bundle bundle = new Bundle();
                // The agreement title is put into a Bundle under the key INTENT_KER, which is
                // attached to the intent before the activity starts.
                Intent intent = new Intent(current, AgreementActivity.class);
                bundle.putString("INTENT_KER", "用户协议");
                intent.putExtras(bundle);
                current.startActivity(intent);
                break;
        }
    }
}
