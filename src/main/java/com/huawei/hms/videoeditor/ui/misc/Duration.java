/*
 * A length of time kept by SourceInfo as a value and a TimeUnit; ZERO and DEFAULT are the same
 * zero-millisecond instance.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Duration类，继承自SourceInfo类
 */

public final class Duration extends SourceInfo {
    /**
     * 表示零时长
     */
    public static final Duration ZERO;

    /**
     * Duration类的默认实例
     */
    public static final Duration DEFAULT;

    static {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ZERO = new Duration(0,unit);
        new Duration(1L,unit);
        DEFAULT = ZERO;
    }

    /**
     * 创建指定时长的Duration实例
     *
     * @param val 时间值
     * @param timeUnit 时间单位
     */
    public Duration(long val,TimeUnit timeUnit) {
        // The value passes through ToastHolder.requireNonNegative labelled "duration", and a null
        // unit throws NullPointerException with the message "timeUnit".
        super(ToastHolder.requireNonNegative(val, "duration"),
                Objects.requireNonNull(timeUnit, "timeUnit"));
    }
}
