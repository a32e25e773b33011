/*
 * Gson adapter that reads and writes java.sql.Date as text in the "MMM d, yyyy" pattern. FACTORY
 * gives Gson a new adapter only for the exact java.sql.Date type. JSON null maps to a null Date in
 * both directions.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期类型适配器
 */
public final class SqlDateTypeAdapter2 extends TypeAdapter<java.sql.Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The raw type is compared exactly, so subclasses and every other type get null, which
            // tells Gson to try other factories.
            return typeToken.getRawType() == java.sql.Date.class
                    ? (TypeAdapter<T>) new SqlDateTypeAdapter2() : null;
        }
    };

    /**
     * SimpleDateFormat has mutable state, so read and write use it only inside synchronized(this).
     * It is built with the default locale, so month names follow the device locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override public java.sql.Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String json = in.nextString();
        try {
            synchronized (this) {
                // Text such as a three-letter month, day, comma and four-digit year parses to
                // midnight of that day in the default time zone, and the millisecond value is
                // wrapped as a java.sql.Date.
                long utilDate = format.parse(json).getTime();
                return new Date(utilDate);
            }
        } catch (ParseException e) {
            // A parse failure becomes a JsonSyntaxException carrying the text and the reader's
            // path.
            throw new JsonSyntaxException("Failed parsing '"+json+"' as SQL Date; at path "
                    + in.getPath(), e);
        }
    }

    @Override public void write(JsonWriter out, java.sql.Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            String dateFormatAsString;
            synchronized (this) {
                dateFormatAsString = format.format(value);
            }
            out.value(dateFormatAsString);
        }
    }
}
