/*
 * Declares a connection contract with state queries for ready, running, paused and closed, plus
 * connect, disconnect, pause, resume and reset, and two request paths: open returns a
 * FetchResponse, while submit sends a payload with metadata and returns nothing.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public interface Connection2 {
    boolean isReady();

    void attach(Object tag, SourceInfo sourceInfo);

    boolean isClosed();

    void connect() throws IOException;

    FetchResponse open(String name, FetchRequest request, FetchContext context) throws IOException, FetchException;

    boolean isRunning();

    void release(FetchContext context) throws IOException;

    void reset();

    boolean isPaused();

    void pause();

    void resume();

    void submit(String name, FetchMetadata metadata, Object payload, FetchContext context) throws IOException;

    void disconnect(FetchContext context) throws IOException;
}
