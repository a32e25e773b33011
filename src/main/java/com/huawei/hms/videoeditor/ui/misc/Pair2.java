/*
 * Generic marker interface with two type parameters and no methods.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Pair2<T1, T2> {
}
