package com.huawei.hms.videoeditor.ui.p;

/**
 * Marker interface.
 */
public interface f90 {
}
