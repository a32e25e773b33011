/*
 * Keeps one shared listener list whose copy-on-write storage lets a caller iterate a snapshot
 * while other threads add or remove entries.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    public final CopyOnWriteArrayList listeners;

    public ListenerRegistry() {
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        this.listeners = copyOnWriteArrayList;
    }
}
