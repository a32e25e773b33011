/*
 * Adapts a UnaryConsumer to the standard Consumer interface by passing each accepted value
 * straight to its invoke method.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.function.Consumer;

public final class InvokeConsumer implements Consumer {
    public final UnaryConsumer action;
    
    public InvokeConsumer(final UnaryConsumer action) {
        super();
        this.action = action;
    }
    
    @Override
    public final void accept(final Object o) {
        this.action.invoke(o);
    }
}
