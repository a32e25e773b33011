/*
 * Mutable int holder whose value starts at -1.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class IntHolder {
    public int value = -1;

    public IntHolder() {
    }
}
