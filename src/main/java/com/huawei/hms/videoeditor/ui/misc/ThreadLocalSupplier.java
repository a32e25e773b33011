/*
 * Gives each thread its own value, built lazily by the wrapped supplier the first time that thread
 * calls get.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.function.Supplier;

public final class ThreadLocalSupplier extends ThreadLocal {
    public final Supplier factory;

    public ThreadLocalSupplier(ValueSupplier valueSupplier) {
        this.factory = valueSupplier::apply;
    }

    @Override
    public final Object initialValue() {
        return this.factory.get();
    }
}
