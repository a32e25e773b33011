/*
 * Holds a process-wide long bit set in an AtomicReference and ORs bits into it with a bounded
 * compare-and-set retry. For example, flags 0b0100 plus j 0b0001 gives 0b0101.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagAccumulator {
    public static final AtomicReference<Long> flags = new AtomicReference<>(0L);

    // ORs the given bits into flags, giving up after five contended attempts.
    public static void addFlags(long j) {
        int i = 0;
        while (true) {
            int next = i + 1;
            if (i >= 5L) {
                return;
            }
            AtomicReference<Long> ref = flags;
            // Keep the boxed object read here, because compareAndSet matches by reference. A
            // freshly boxed copy of current could fail to match.
            Long expected = ref.get();
            long current = expected;
            Long updated = current | j;
            boolean swapped;
            while (true) {
                if (ref.compareAndSet(expected, updated)) {
                    swapped = true;
                    break;
                }
                // A different reference means another thread changed flags, so leave and recompute
                // from the new value. The same reference means the failure was spurious, so retry.
                if (ref.get() != expected) {
                    swapped = false;
                    break;
                }
            }
            if (swapped) {
                return;
            }
            i = next;
        }
    }
}
