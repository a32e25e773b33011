/*
 * Pairs a Future of LoadResult with the elapsedRealtime at construction, a clock that wall-clock
 * changes do not move.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.SystemClock;

import java.util.concurrent.Future;

public final class FutureEntry {
    public final Future<LoadResult> future;
    public final long createdAt = SystemClock.elapsedRealtime();

    public FutureEntry(Future<LoadResult> future) {
        this.future = future;
    }
}
