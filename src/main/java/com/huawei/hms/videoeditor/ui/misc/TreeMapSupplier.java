package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

/**
 * Gson object constructor that returns a new, empty TreeMap on every call.
 */
public final class TreeMapSupplier implements ObjectConstructor<Object> {
    @Override
    public final Object construct() {
        return new TreeMap<>();
    }
}
