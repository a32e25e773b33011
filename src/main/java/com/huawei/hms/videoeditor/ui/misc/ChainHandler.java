/*
 * One step in a chain of handlers: it receives the input, the chain and an output, and may fail
 * with a handler error or an I/O error.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public interface ChainHandler {
    
    public void handle(final HandlerInput input, final HandlerChain chain, final HandlerOutput output) throws HandlerException, IOException;
}
