/*
 * When run, applies the stored text to the DrawingContext host: kind 0 appends it, and any other
 * kind replaces the current text.
 */
package com.huawei.hms.videoeditor.ui.misc;

/**
 * Runnable adapter that forwards text updates to a host callback.
 */
public final class HostCallbackRunnable implements DrawingContext.ProgressRunnable {

    public final String text;

    public final DrawingContext host;

    public final int kind;

    public HostCallbackRunnable(DrawingContext host, String text, int kind) {
        this.kind = kind;
        this.host = host;
        this.text = text;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.host.appendText(this.text);
                break;
            // Any nonzero kind, such as 1 or -1, lands here and replaces the text.
            default:
                this.host.replaceText(this.text);
                break;
        }
    }

}
