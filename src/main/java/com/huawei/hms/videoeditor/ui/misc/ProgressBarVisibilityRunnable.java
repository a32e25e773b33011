/*
 * When run, passes the stored bar to one of two static ContentLoadingProgressBar methods chosen by
 * kind: 0 calls d, and every other value calls a.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runnable that invokes one of two actions on a content loading progress bar.
 */
public final class ProgressBarVisibilityRunnable implements Runnable {
    public final int kind;

    public final ContentLoadingProgressBar bar;

    public ProgressBarVisibilityRunnable(ContentLoadingProgressBar bar, int kind) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ContentLoadingProgressBar.d(this.bar);
                break;
            // Any kind other than 0, including negative values, takes this branch.
            default:
                ContentLoadingProgressBar.a(this.bar);
                break;
        }
    }

}
