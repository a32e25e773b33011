/*
 * A Dialog that only applies the R.style.DialogProgress theme and adds no behaviour of its own.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaoyin.nowatermk.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.DialogProgress);
    }
}
