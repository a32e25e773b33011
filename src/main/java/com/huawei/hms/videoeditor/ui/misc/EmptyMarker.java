/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface EmptyMarker {
}
