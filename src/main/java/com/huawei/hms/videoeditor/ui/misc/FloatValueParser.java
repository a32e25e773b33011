/*
 * Stateless singleton ValueParser that reads a float from JSON by delegating to
 * PointListParser.parseFloat with the given scale.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class FloatValueParser implements ValueParser {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    @Override
    public final Object parse(JsonReader jsonReader, float scale) throws IOException {
        return PointListParser.parseFloat(jsonReader, scale);
    }
}
