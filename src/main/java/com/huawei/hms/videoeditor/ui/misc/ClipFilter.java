/*
 * Shuts down a result event gracefully when its timestamp is at or before a fixed limit, and
 * leaves later events alone.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class ClipFilter implements DataCallback {
    public final int kind;
    public final long timeLimit;

    public ClipFilter(long timeLimit, int kind) {
        this.kind = kind;
        this.timeLimit = timeLimit;
    }

    @Override
    public final void apply(ResultEvent resultEvent) {
        int currentKind = this.kind;
        ShutdownMode mode = ShutdownMode.GRACEFUL;
        switch (currentKind) {
            case 0:
                // The limit is inclusive: with timeLimit 1000, a timestamp of 1000 triggers
                // shutdown and 1001 does not. Both branches run this same test, so kind does not
                // change the outcome.
                if (resultEvent.timestamp <= this.timeLimit) {
                    resultEvent.shutdown(mode);
                    return;
                }
                return;
            default:
                if (resultEvent.timestamp <= this.timeLimit) {
                    resultEvent.shutdown(mode);
                    return;
                }
                return;
        }
    }
}
