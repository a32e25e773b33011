/*
 * Runnable that moves a DrawingContext to the stored position value: mode 0 calls seekTo, and any
 * other mode calls scrubTo.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class SeekTask implements DrawingContext.ProgressRunnable {
    public final int mode;
    public final DrawingContext player;
    public final float value;

    public SeekTask(DrawingContext drawingContext, float f, int i) {
        this.mode = i;
        this.player = drawingContext;
        this.value = f;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                player.seekTo(value);
                break;
            default:
                player.scrubTo(value);
                break;
        }
    }
}
