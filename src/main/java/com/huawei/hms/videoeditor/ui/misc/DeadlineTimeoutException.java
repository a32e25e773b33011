/*
 * Checked TimeoutException whose message states the deadline and the actual duration, each
 * formatted with its toString.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.TimeoutException;

public final class DeadlineTimeoutException extends TimeoutException {
    private static final long serialVersionUID = 1;

    public DeadlineTimeoutException(Duration duration, Duration duration2) {
        super(String.format("Timeout deadline: %s, actual: %s", duration, duration2));
    }
}
