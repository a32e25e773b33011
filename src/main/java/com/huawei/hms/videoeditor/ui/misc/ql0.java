/*
 * Handles the WeChat choice and the pay button of PayVipActivity. Type 0 sets payEnabled to TRUE
 * and swaps the selection icons, the mirror of pl0's Alipay branch. Any other value reads the
 * login state from ConfigStore, then either sends the user to LoginActivity with payAfterLogin set
 * or calls startPay at once.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.view.View;

import com.solvalin.videoextract.databinding.ActivityPayVipBinding;
import com.solvalin.videoextract.ui.LoginActivity;
import com.solvalin.videoextract.ui.PayVipActivity;
import com.xiaoyin.nowatermk.R;

/**
 * Clicks of the membership screen: 0 picks WeChat pay, any other value pays with the picked
 * method, after signing in when nobody is signed in.
 */
public final class ql0 implements View.OnClickListener {
    public final PayVipActivity activity;
    public final int type;

    public ql0(PayVipActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        PayVipActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.payEnabled = Boolean.TRUE;
                ActivityPayVipBinding binding = (ActivityPayVipBinding) activity.getBinding();
                binding.viewWxIm.setImageResource(R.drawable.ic_select);
                binding.viewAlIm.setImageResource(R.drawable.ic_unselect);
                return;
            }
            default:
                // Paying needs an account; the payment goes on once the sign-in reports back.
                if ("UserNotLogin".equals(ConfigStore.getString("LoginSatus", "UserNotLogin"))) {
                    activity.payAfterLogin = true;
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.startPay();
                }
        }
    }
}
