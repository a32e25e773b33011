/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Marker3 {
}
