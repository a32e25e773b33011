/*
 * Empty generic interface; implementing it adds no methods or behavior.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface GenericMarker<T> {}
