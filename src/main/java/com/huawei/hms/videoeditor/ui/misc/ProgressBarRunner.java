/*
 * Fixes a progress bar and an action at construction so the chosen static call can be handed to
 * anything that accepts a Runnable; each run repeats the same call.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * 按 action 调用 ContentLoadingProgressBar 的静态方法：0 调用 b，其他值调用 c
 */
public final class ProgressBarRunner implements Runnable {
    public final int action;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunner(ContentLoadingProgressBar progressBar, int action) {
        this.action = action;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // Any nonzero action, including a negative one, takes the default branch.
        switch (action) {
            case 0:
                ContentLoadingProgressBar.b(progressBar);
                break;
            default:
                ContentLoadingProgressBar.c(progressBar);
                break;
        }
    }
}
