/*
 * Wraps a click listener so that clicks arriving less than 500 ms after the last handled click are
 * dropped rather than forwarded.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {

    public final View.OnClickListener listener;

    public long lastClickTime = 0;

    public DebouncedClickListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Starting lastClickTime at 0 lets the first click through; the time is stamped after the
        // delegate returns, so the window runs from the end of handling.
        if (System.currentTimeMillis() - this.lastClickTime >= 500) {
            this.listener.onClick(view);
            this.lastClickTime = System.currentTimeMillis();
        }
    }
}
