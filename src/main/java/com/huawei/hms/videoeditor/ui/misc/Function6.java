/*
 * Generic interface with six argument types and a result type, declaring no methods.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Function6<T1, T2, T3, T4, T5, T6, R> {
}
