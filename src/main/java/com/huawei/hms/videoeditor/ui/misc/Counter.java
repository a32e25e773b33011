/*
 * Mutable holder for a single int count, with no logic of its own.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class Counter {
    public int count;
}
