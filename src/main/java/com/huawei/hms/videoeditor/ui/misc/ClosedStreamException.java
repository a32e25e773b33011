/*
 * Checked IOException with only a no-argument constructor, so it carries no message.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class ClosedStreamException extends IOException {
    public ClosedStreamException() {
    }
}
