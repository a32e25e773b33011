/*
 * Declares an empty generic interface with seven type parameters and a result type R.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
}
