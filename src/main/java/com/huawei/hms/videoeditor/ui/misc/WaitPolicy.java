/*
 * Holds a wait timeout, taken from the three-second default and checked to be positive.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.TimeUnit;

public final class WaitPolicy {
    public static final Duration defaultTimeout = new Duration(3, TimeUnit.SECONDS);
    public final Duration timeout;

    public WaitPolicy() {
        Duration timeout = WaitPolicy.defaultTimeout;
        long amount = timeout.amount;
        // A zero or negative amount is rejected with the exception built by ToastHolder, so the
        // field is never set.
        if (amount <= 0) {
            throw ToastHolder.formatIllegalArgument("%s must not be negative or zero: %d", "Wait for continue time", amount);
        }
        this.timeout = timeout;
    }
}
