/*
 * Lazily creates one shared Singleton with double-checked locking on the class, and the volatile
 * field makes other threads see a fully built instance.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class Singleton {
    public static volatile Singleton instance;

    public int value;

    public static Singleton getInstance() {
        if (instance == null) {
            synchronized (Singleton.class) {
                if (instance == null) {
                    instance = new Singleton();
                }
            }
        }
        return instance;
    }
}
