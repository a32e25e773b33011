/*
 * Factory that returns its one stored nd0 adapter only when asked for a type whose raw class is
 * Number.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class md0 implements b51 {
    public final nd0 a;

    public md0(nd0 adapter) {
        this.a = adapter;
    }

    @Override
    public final <T> a51<T> a(yt gson, l51<T> typeToken) {
        // The test is exact, so subclasses such as Integer get null.
        if (typeToken.getRawType() == Number.class) {
            return (a51<T>) this.a;
        }
        return null;
    }
}
