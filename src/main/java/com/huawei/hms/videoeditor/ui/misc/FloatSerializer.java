/*
 * Reads and writes Float values for the JSON layer. deserialize accepts a quoted string, a number
 * token or any other value that TypeUtils.castToFloat can convert. write2 handles null, uses a
 * DecimalFormat pattern when one was given, and otherwise writes a compact float straight into the
 * output buffer.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;

public final class FloatSerializer implements JsonValueWriter, Deserializer {
    public static final FloatSerializer instance = new FloatSerializer();
    /**
     * Null for the shared instance; when set, every non-null float is written through this pattern
     * and skips the buffer path and the NaN check.
     */
    public DecimalFormat format;

    public FloatSerializer() {}

    public FloatSerializer(String pattern) {
        this.format = new DecimalFormat(pattern);
    }

    @Override
    public final <T> T deserialize(DefaultJsonParser defaultJsonParser, Type type, Object obj) {
        Float f;
        T t;
        try {
            JsonScanner jsonScanner = defaultJsonParser.lexer;
            // A string token is parsed with Float.parseFloat, so a quoted "1.5" yields 1.5f; a
            // malformed string throws and is wrapped below.
            if (jsonScanner.token() == 2) {
                String scanStringValue = jsonScanner.scanStringValue();
                jsonScanner.setToken(16);
                f = Float.parseFloat(scanStringValue);
                t = (T) f;
            } else if (jsonScanner.token() == 3) {
                float scanFloat = jsonScanner.scanFloat();
                jsonScanner.setToken(16);
                f = Float.valueOf(scanFloat);
                t = (T) f;
            } else {
                // Any other token goes through the general parser, and a JSON null returns null
                // rather than a Float.
                Object parsed = defaultJsonParser.parse();
                if (parsed == null) {
                    return null;
                }
                t = (T) TypeUtils.castToFloat(parsed);
            }
            return t;
        } catch (Exception e) {
            // Every failure, including cast and number format errors, surfaces as a
            // JsonParseException naming the field passed as obj.
            throw new JsonParseException("parseLong error, field : " + obj, e);
        }
    }

    @Override
    public final void write2(JsonWriter jsonWriter, Object obj, Object obj2, Type type, int features) throws IOException {
        JsonOutput jsonOutput = jsonWriter.out;
        if (obj == null) {
            // A null value goes through writeNullAs with WriteNullNumberAsZero, so that feature
            // decides the output.
            jsonOutput.writeNullAs(JsonFeature.WriteNullNumberAsZero);
            return;
        }
        float floatValue = ((Float) obj).floatValue();
        if (this.format != null) {
            // The float is widened to double before formatting, e.g. pattern "0.00" turns 1.5f
            // into "1.50".
            jsonOutput.write(this.format.format((double) floatValue));
            return;
        }
        // NaN and both infinities have no JSON number form, so they are written as null.
        if (!Float.isNaN(floatValue) && floatValue != Float.POSITIVE_INFINITY && floatValue != Float.NEGATIVE_INFINITY) {
            // The in-place write reserves 15 free chars. If the buffer is short and a writer backs
            // the output, the digits go through a temporary 15-char array; otherwise the buffer
            // grows first.
            if (jsonOutput.count + 15 > jsonOutput.buf.length) {
                if (jsonOutput.writer != null) {
                    char[] chars = new char[15];
                    String str = new String(chars, 0, SystemDnsResolver.writeFloat(floatValue, chars, 0));
                    jsonOutput.write(str, 0, str.length());
                    if (jsonOutput.isEnabled(JsonFeature.WriteClassName)) {
                        jsonOutput.write(70);
                        return;
                    }
                    return;
                }
                jsonOutput.expandCapacity(jsonOutput.count + 15);
            }
            jsonOutput.count += SystemDnsResolver.writeFloat(floatValue, jsonOutput.buf, jsonOutput.count);
            if (jsonOutput.isEnabled(JsonFeature.WriteClassName)) {
                jsonOutput.write(70);
            }
        } else {
            jsonOutput.writeNull();
        }
    }

    @Override
    public final int getFastMatchToken() {
        return 2;
    }
}
