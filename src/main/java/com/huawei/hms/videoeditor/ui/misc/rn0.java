package com.huawei.hms.videoeditor.ui.misc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog of a long editor task: a percentage label {@link #b}, a horizontal bar
 * {@link #c} and a cancel button {@link #d} that tells {@link #f}.
 */
public class rn0 extends Dialog {
    /** Percentage label. */
    public final TextView b;
    /** Progress bar, 0..100. */
    public final ProgressBar c;
    /** Cancel button. */
    public final TextView d;
    /** Told when the cancel button is tapped. */
    public a f;

    public rn0(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        b = new TextView(context);
        b.setText("0%");
        root.addView(b);
        c = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        c.setMax(100);
        root.addView(c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        d = new TextView(context);
        d.setText("取消");
        d.setPadding(pad, pad / 2, pad, 0);
        d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (f != null) {
                    f.a();
                }
            }
        });
        root.addView(d);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Cancel listener. */
    public interface a {
        void a();
    }
}
