/*
 * ProgressRunnable that pushes one stored int onto a DrawingContext when run: setStatus for type
 * 0, setProgress for type 1 and setError for any other type.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class DelayedRunnable implements DrawingContext.ProgressRunnable {
    public final DrawingContext target;
    public final int value;
    public final int type;

    public DelayedRunnable(DrawingContext target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // The type is fixed at construction, so each instance always calls the same setter.
        switch (type) {
            case 0:
                target.setStatus(value);
                break;
            case 1:
                target.setProgress(value);
                break;
            default:
                target.setError(value);
                break;
        }
    }
}
