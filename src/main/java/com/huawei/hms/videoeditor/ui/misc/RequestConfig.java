/*
 * Immutable settings for reading HTTP messages: a timeout for waiting on a continue response,
 * limits on line length, header count and empty lines, and an initial window size. DEFAULT holds
 * the preset values, and toString prints every field plus two fixed values.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.TimeUnit;

public final class RequestConfig {
    public static final TimeoutDuration DEFAULT_WAIT_TIMEOUT;
    public static final RequestConfig DEFAULT;
    public final int initialWindowSize;
    public final int maxEmptyLineCount;
    public final TimeoutDuration waitForContinueTimeout;
    public final int maxHeaderCount;
    public final int maxLineLength;

    public RequestConfig(final TimeoutDuration waitForContinueTimeout, final int maxLineLength, final int maxHeaderCount, final int maxEmptyLineCount, final int initialWindowSize) {
        this.waitForContinueTimeout = waitForContinueTimeout;
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
        this.maxEmptyLineCount = maxEmptyLineCount;
        this.initialWindowSize = initialWindowSize;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The buffer size 8192 and chunk size hint -1 are constants written into the text; no
        // field stores them.
        sb.append("[bufferSize=");
        sb.append(8192);
        sb.append(", chunkSizeHint=");
        sb.append(-1);
        sb.append(", waitForContinueTimeout=");
        sb.append(this.waitForContinueTimeout);
        sb.append(", maxLineLength=");
        sb.append(this.maxLineLength);
        sb.append(", maxHeaderCount=");
        sb.append(this.maxHeaderCount);
        sb.append(", maxEmptyLineCount=");
        sb.append(this.maxEmptyLineCount);
        sb.append(", initialWindowSize=");
        sb.append(this.initialWindowSize);
        sb.append("]");
        return sb.toString();
    }
    
    static {
        // Must be assigned before DEFAULT, because DEFAULT reads it. Reversing the two lines would
        // hand DEFAULT a null timeout.
        DEFAULT_WAIT_TIMEOUT = new TimeoutDuration(3L, TimeUnit.SECONDS);
        // Gives a 3-second wait timeout, -1 for both maxLineLength and maxHeaderCount, 10 for
        // maxEmptyLineCount and 65535 for initialWindowSize.
        DEFAULT = new RequestConfig(RequestConfig.DEFAULT_WAIT_TIMEOUT, -1, -1, 10, 65535);
    }
}
