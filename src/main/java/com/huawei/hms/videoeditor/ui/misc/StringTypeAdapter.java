/*
 * Serializer and deserializer for String, StringBuffer and StringBuilder in a custom JSON parser.
 * Deserialization checks the current lexer token: for code 4, stringVal is used directly and the
 * token is set to 16. Otherwise the parser reads a general value and its toString is used, with
 * null giving null. Writing emits the string, or a null marked with WriteNullStringAsEmpty.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Type;

public final class StringTypeAdapter implements JsonValueWriter, Deserializer {

    /**
     * The class has no fields, so this one instance can be shared.
     */
    public static final StringTypeAdapter INSTANCE = new StringTypeAdapter();

    @Override
    public int getTokenType() {
        // Reports 4, the same code that deserialize treats as a ready string token.
        return 4;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(DefaultJsonParser parser, Type clazz, Object fieldName) {
        if (clazz == StringBuffer.class) {
            final JsonScanner lexer = parser.lexer;
            if (lexer.token() == 4) {
                String val = lexer.stringVal();
                lexer.setToken(16);
                return (T) new StringBuffer(val);
            }

            Object value = parser.parse(null);
            if (value == null) {
                return null;
            }

            return (T) new StringBuffer(value.toString());
        }

        if (clazz == StringBuilder.class) {
            final JsonScanner lexer = parser.lexer;
            if (lexer.token() == 4) {
                String val = lexer.stringVal();
                lexer.setToken(16);
                return (T) new StringBuilder(val);
            }

            Object value = parser.parse(null);
            if (value == null) {
                return null;
            }
            return (T) new StringBuilder(value.toString());
        }

        return (T) readString(parser);
    }

    public static String readString(DefaultJsonParser parser) {
        final JsonScanner lexer = parser.lexer;
        if (lexer.token() == 4) {
            String stringLiteral = lexer.stringVal();
            lexer.setToken(16);
            return stringLiteral;
        }

        // Only readString handles token 2, reading it with scanStringValue; the StringBuffer and
        // StringBuilder paths send that case to parser.parse.
        if (lexer.token() == 2) {
            String strVal = lexer.scanStringValue();
            lexer.setToken(16);
            return strVal;
        }

        Object value = parser.parse(null);
        if (value == null) {
            return null;
        }

        return value.toString();
    }

    @Override
    public void write2(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonOutput out = serializer.out;

        // The cast throws ClassCastException for any non-String object.
        String strVal = (String) object;

        if (strVal == null) {
            out.writeNull(JsonFeature.WriteNullStringAsEmpty);
            return;
        }
        out.writeString(strVal);
    }
}
