/*
 * Marker interface with no members, typed by a BaseHolder subclass.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Bindable<T extends BaseHolder> {
}
