/*
 * Reads a stream of event lines and yields one parsed object per event. Each call to next consumes
 * two lines: the data line, whose "data: " marker is removed before the JSON is parsed into the
 * given type, and the line after it. Every item gets the shared headers map. For StreamChunk
 * streams, the first event is also parsed once into the StreamMetadata kept in extraParser.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public final class StreamResponseIterator<T extends StreamResponse<T>> implements Iterator<T>, Closeable {
    public StreamMetadata extraParser;
    public final Map<String, String> headers;
    public final LineReader reader;
    public final Class<T> type;

    public StreamResponseIterator(Map<String, String> map, LineReader lineReader, Class<T> cls) {
        this.headers = map;
        this.reader = lineReader;
        this.type = cls;
    }

    @Override
    public final void close() throws IOException {
        this.reader.close();
    }

    @Override
    public final void forEachRemaining(Consumer<? super T> consumer) {
        // The reader is closed in finally, whether iteration ends or the consumer throws. Any
        // close error is dropped so it cannot replace the original exception.
        Objects.requireNonNull(consumer);
        try {
            while (this.hasNext()) {
                consumer.accept(this.next());
            }
        } finally {
            try {
                this.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.reader.hasNext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T next() {
        String json = this.reader.next().replaceFirst("data: ", "");
        // skip the line that follows each event
        this.reader.next();
        JsonMapper mapper = JsonHolder.mapper;
        T item = (T) mapper.fromJson(json, this.type);
        if (this.type.equals(StreamChunk.class)) {
            if (this.extraParser == null) {
                this.extraParser = (StreamMetadata) mapper.fromJson(json, StreamMetadata.class);
            }
        }
        item.headers = this.headers;
        return item;
    }
}
