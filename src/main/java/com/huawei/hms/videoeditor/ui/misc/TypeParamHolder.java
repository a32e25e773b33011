/*
 * Generic class with no state or behaviour beyond its type parameter T.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class TypeParamHolder<T> {
    public TypeParamHolder() {
    }
}
