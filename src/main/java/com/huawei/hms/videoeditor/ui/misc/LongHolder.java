/*
 * Mutable serializable long box whose toString prints just the number.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
