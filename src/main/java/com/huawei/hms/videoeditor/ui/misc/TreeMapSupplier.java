package com.huawei.hms.videoeditor.ui.misc;

import java.util.TreeMap;

public final class TreeMapSupplier implements InstanceFactory<Object> {
    @Override
    public final Object create() {
        // Each call returns a new empty TreeMap, so callers never share one. Keys need a natural
        // ordering.
        return new TreeMap<>();
    }
}
