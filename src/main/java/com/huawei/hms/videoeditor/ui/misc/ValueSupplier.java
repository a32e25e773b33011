/*
 * Supplies a value on demand through a no-argument apply that returns Object.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface ValueSupplier<T, R> {
    Object apply();
}
