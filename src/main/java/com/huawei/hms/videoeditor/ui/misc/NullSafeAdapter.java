/*
 * Gson TypeAdapter wrapper that handles JSON null itself in both directions, so the wrapped
 * delegate only reads non-null tokens and only writes non-null values.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter extends TypeAdapter<Object> {

    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Token NULL is a JSON null
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed here, or the reader would stay positioned on it for
            // the next read.
            in.nextNull();
            return null;
        }

        return delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
