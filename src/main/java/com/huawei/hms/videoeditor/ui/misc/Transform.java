package com.huawei.hms.videoeditor.ui.misc;

/**
 * apply takes no arguments and returns a SingleSourceBase.
 */
public interface Transform<Upstream, Downstream> {
    SingleSourceBase apply();
}
