/*
 * Declares one boolean apply() operation on top of the Marker3 interface.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface Applicable extends Marker3 {

    boolean apply();
}
