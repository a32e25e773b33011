/*
 * A dialog built entirely in code: a vertical white panel holds a "0%" label, a horizontal 0..100
 * bar and a cancel label. Callers update percentText and progressBar themselves, and they set
 * cancelListener to react to the cancel tap. The tap only calls the listener. Dismissing the
 * dialog or stopping the task is left to whoever listens.
 */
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
 * Progress dialog of a long editor task: a percentage label {@link #percentText}, a horizontal bar
 * {@link #progressBar} and a cancel button {@link #cancelButton} that tells {@link #cancelListener}.
 */
public class CancelableProgressDialog extends Dialog {
    /** Percentage label. */
    public final TextView percentText;
    /** Progress bar, 0..100. */
    public final ProgressBar progressBar;
    /** Cancel button. */
    public final TextView cancelButton;
    /** Told when the cancel button is tapped. */
    public CancelListener cancelListener;

    public CancelableProgressDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp converted to pixels, e.g. 32 px at density 2.0. The cancel label's top padding uses
        // half of it.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        percentText = new TextView(context);
        percentText.setText("0%");
        root.addView(percentText);
        // The horizontal style attribute makes the bar draw a determinate fill; without it the
        // ProgressBar defaults to the indeterminate spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, callers can pass the percentage straight to setProgress.
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cancelButton = new TextView(context);
        cancelButton.setText("取消");
        cancelButton.setPadding(pad, pad / 2, pad, 0);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing, not even closing the dialog.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        root.addView(cancelButton);
        setContentView(root);
        // A transparent window background leaves only the white panel visible, without the
        // dialog's default frame around it.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Cancel listener. */
    public interface CancelListener {
        void onCancel();
    }
}
