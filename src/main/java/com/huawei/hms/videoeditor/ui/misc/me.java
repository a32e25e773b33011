/*
 * pd0 whose c() never returns; each call throws d40 carrying the stored string.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class me implements pd0<Object> {
    public final String e;

    public me(String str) {
        this.e = str;
    }

    @Override
    public final Object c() {
        throw new d40(this.e);
    }
}
