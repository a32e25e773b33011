/*
 * Declares a generic type with three input types and a result type, without any methods.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface TriFunction<T1, T2, T3, R> {}
