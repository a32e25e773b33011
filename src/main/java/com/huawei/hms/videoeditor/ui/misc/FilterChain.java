/*
 * Runs request interceptors over input and handlers over output, each in the order they were
 * given. Both groups are copied into arrays when the chain is built, so later changes to the
 * source lists do not affect it, and a missing list becomes an empty array on which the loops do
 * nothing.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.util.LinkedList;

/**
 * A chain that passes input to every request interceptor and output to every handler in turn.
 */
public final class FilterChain implements ChainProcessor {

    public final HttpRequestInterceptor inputFilters[];

    public final ChainHandler outputFilters[];

    public FilterChain(LinkedList<HttpRequestInterceptor> inputFilters,
                       LinkedList<ChainHandler> outputFilters) {
        super();

        // A null list yields an empty array, so processInput or processOutput then returns without
        // work.
        if (inputFilters != null) {
            this.inputFilters = new HttpRequestInterceptor[inputFilters.size()];
            inputFilters.toArray(this.inputFilters);
        } else {
            this.inputFilters = new HttpRequestInterceptor[0];
        }

        if (outputFilters != null) {
            this.outputFilters = new ChainHandler[outputFilters.size()];
            outputFilters.toArray(this.outputFilters);
        } else {
            this.outputFilters = new ChainHandler[0];
        }
    }

    /**
     * Creates a new instance with the given interceptors.
     * @param inputFilters request interceptors.
     */
    public FilterChain(HttpRequestInterceptor... inputFilters) {
        super();
        // The varargs array is copied, so the caller can reuse or change its array afterwards.
        int l = inputFilters.length;
        this.inputFilters = new HttpRequestInterceptor[l];
        System.arraycopy(inputFilters, 0, this.inputFilters, 0, l);
        // This constructor has no output handlers, so processOutput does nothing for chains built
        // this way.
        this.outputFilters = new ChainHandler[0];
    }

    @Override
    public final void processOutput(ManagedConnection conn,
                                    HttpEntity response, HttpContext context)
            throws IOException, HttpParseException {

        // An exception from one handler ends the loop and propagates, so later handlers do not
        // run.
        for (ChainHandler filter : outputFilters) {
            filter.handle(conn, response, context);
        }
    }

    @Override
    public final void processInput(HttpRequest request, HttpEntity msg,
                                   HttpContext context)
            throws IOException, HttpParseException {

        // The same request, message and context go to every interceptor, so changes one makes are
        // visible to the next.
        for (HttpRequestInterceptor filter : inputFilters) {
            filter.process(request, msg, context);
        }
    }
}
