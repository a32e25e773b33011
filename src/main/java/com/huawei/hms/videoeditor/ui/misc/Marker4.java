/*
 * Empty interface with no members, usable only as a marker type.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Marker4 {

}
