package com.huawei.hms.videoeditor.ui.misc;

/**
 * Exposes a name and a value, both returned as strings.
 */
public interface mc0 {
    String getName();

    String getValue();
}
