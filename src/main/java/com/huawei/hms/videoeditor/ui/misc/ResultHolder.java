/*
 * Mutable, serializable box for one value; toString shows "null" while it is unset.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;

public final class ResultHolder<T> implements Serializable {
    public T value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
