/*
 * Empty interface with no members, usable only as a type marker.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Marker2 {
}
