/*
 * Produces an instance of a requested type by reflectively calling a stored method on a stored
 * target, once the inherited instantiability check has passed.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Method;

/**
 * Reflection invoker.
 *
 */
public final class MethodInvoker extends Invoker {

    public final Method method;
    public final Object target;

    public MethodInvoker(final Object target, final Method method) {
        super();
        this.method = method;
        this.target = target;
    }

    @Override
    public final <T> T resolve(final Class<T> type) throws Exception {
        checkInstantiable(type);
        final Object[] initArgs = new Object[1];
        initArgs[0] = type;
        // The requested Class is the one argument, so the method must accept a single
        // Class-compatible parameter; the unchecked cast fails only where the caller uses the
        // result.
        return (T) method.invoke(target, initArgs);
    }
}
