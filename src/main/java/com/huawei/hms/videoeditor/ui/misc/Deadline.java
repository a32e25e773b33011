/*
 * Holds an absolute deadline as epoch milliseconds and checks it against the system clock.
 * Long.MAX_VALUE means no deadline and is shared as INFINITE; zero is shared as ZERO. Equality and
 * hashing use only deadlineMillis, so the lastChecked timestamp never affects comparisons.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

public final class Deadline {
    public static final Deadline INFINITE;
    public static final DateTimeFormatter FORMATTER;
    public static final Deadline ZERO;
    public final long deadlineMillis;
    /**
     * Time of the last clock read, set at construction and on every isExpired call; volatile so
     * other threads see the latest read.
     */
    public volatile long lastChecked;

    static {
        Deadline deadline = new Deadline(Long.MAX_VALUE);
        INFINITE = deadline;
        ZERO = new Deadline(0L);
        FORMATTER = new DateTimeFormatterBuilder().parseLenient().parseCaseInsensitive().appendPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").toFormatter();
    }

    public Deadline(long deadlineMillis) {
        this.deadlineMillis = deadlineMillis;
        this.lastChecked = System.currentTimeMillis();
    }

    /**
     * Converts the span to milliseconds and adds offset, so offset 1000 with two seconds gives a
     * deadline at 3000. An invalid span, a negative sum (including one that wrapped past
     * Long.MAX_VALUE) or exactly Long.MAX_VALUE gives INFINITE.
     */
    public static Deadline fromDuration(long offset, SourceInfo timeSpan) {
        if (SourceInfo.isValid(timeSpan)) {
            long duration = timeSpan.unit.toMillis(timeSpan.amount);
            long timestampMillis = duration + offset;
            if (timestampMillis >= 0 && timestampMillis != Long.MAX_VALUE) {
                return timestampMillis == 0 ? ZERO : new Deadline(timestampMillis);
            }
            return INFINITE;
        }
        return INFINITE;
    }

    /**
     * Prints in UTC with the yyyy-MM-dd'T'HH:mm:ss.SSSZ pattern; the INFINITE value prints as a
     * fixed label instead.
     */
    public final String formatDeadline() {
        if (this.deadlineMillis == INFINITE.deadlineMillis) {
            return "(infinite)";
        }
        long millis = this.deadlineMillis;
        OffsetDateTime time = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC);
        return FORMATTER.format(time);
    }

    public final boolean isExpired() {
        this.lastChecked = System.currentTimeMillis();
        // The comparison is strict, so a deadline equal to the current millisecond is not yet
        // expired.
        return this.deadlineMillis < this.lastChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Deadline.class != obj.getClass()) {
            return false;
        }
        Deadline other = (Deadline) obj;
        return this.deadlineMillis == other.deadlineMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.deadlineMillis);
    }

    @Override
    public final String toString() {
        return formatDeadline();
    }
}
