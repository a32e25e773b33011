/*
 * Holds one HeldValue reference, fixed at construction.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class ValueHolder {

    public final HeldValue value;

    public ValueHolder(HeldValue value) {
        this.value = value;
    }
}
