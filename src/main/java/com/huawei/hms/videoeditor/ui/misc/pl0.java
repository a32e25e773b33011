/*
 * Handles three membership screen buttons, chosen by the type fixed at construction. 0 finishes
 * PayVipActivity, 1 picks Alipay by clearing payEnabled and swapping the two selection icons, and
 * any other value opens AgreementActivity with a title under the "INTENT_KER" key. ql0 sets
 * payEnabled the other way and reads it when paying, so the two listeners share that field.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvalin.videoextract.databinding.ActivityPayVipBinding;
import com.solvalin.videoextract.ui.AgreementActivity;
import com.solvalin.videoextract.ui.PayVipActivity;
import com.xiaoyin.nowatermk.R;

/**
 * Clicks of the membership screen: 0 closes it, 1 picks Alipay, any other value opens the payment
 * agreement.
 */
public final class pl0 implements View.OnClickListener {
    public final PayVipActivity activity;
    public final int type;

    public pl0(PayVipActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        PayVipActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // payEnabled true means WeChat; Alipay clears it.
                activity.payEnabled = Boolean.FALSE;
                ActivityPayVipBinding binding = (ActivityPayVipBinding) activity.getBinding();
                // The WeChat icon is unselected and the Alipay icon selected, so the screen
                // matches payEnabled being FALSE.
                binding.viewWxIm.setImageResource(R.drawable.ic_unselect);
                binding.viewAlIm.setImageResource(R.drawable.ic_select);
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity, AgreementActivity.class);
                bundle.putString("INTENT_KER", "支付协议");
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
}
