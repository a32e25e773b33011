/*
 * Generic interface with no members; implementers gain no methods from it.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Holder<T> {
}
