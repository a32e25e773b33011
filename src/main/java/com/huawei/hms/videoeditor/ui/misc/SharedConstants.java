/*
 * Holds one shared ImageLoader, built with the argument 5 when the interface is first initialized.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface SharedConstants {
    static final ImageLoader defaultPool = new ImageLoader(5);

}
