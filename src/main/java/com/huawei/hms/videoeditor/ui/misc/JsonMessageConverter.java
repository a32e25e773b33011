/*
 * Writes a springfox Json value by copying its raw string to the writer unchanged, with no quoting
 * or escaping; the field name, type and feature flags are ignored.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public final class JsonMessageConverter implements JsonValueWriter {
    public static final JsonMessageConverter INSTANCE = new JsonMessageConverter();

    @Override
    public final void write(JsonWriter jsonWriter, Object value, Object fieldName, Type type, int features) throws IOException {
        jsonWriter.getWriter().write(((Json) value).value());
    }
}
