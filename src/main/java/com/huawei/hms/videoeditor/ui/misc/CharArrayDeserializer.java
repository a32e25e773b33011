/*
 * Turns the current JSON value into a char[]. A string or number token is converted directly from
 * the lexer. Anything else is parsed fully by the parser and then converted by its runtime type.
 * In the two direct cases the lexer token is set to 16 before returning. A collection is accepted
 * only when its String elements are each one character long, a parsed null yields null, and other
 * values go through JsonUtils.castToString.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

public final class CharArrayDeserializer implements Deserializer {
    @Override
    public final int getTokenType() {
        return 4;
    }

    @Override
    public final <T> T deserialize(DefaultJsonParser parser, Type type, Object fieldName) {
        JsonScanner lexer = parser.lexer;
        if (lexer.token() == 4) {
            String stringVal = lexer.stringVal();
            lexer.setToken(16);
            char[] chars = stringVal.toCharArray();
            return (T) chars;
        } else if (lexer.token() == 2) {
            Number scanNumber = lexer.scanNumber();
            lexer.setToken(16);
            char[] chars = scanNumber.toString().toCharArray();
            return (T) chars;
        } else {
            Object value = parser.parse();
            if (value instanceof String) {
                char[] chars = ((String) value).toCharArray();
                return (T) chars;
            } else if (value instanceof Collection) {
                Collection collection = (Collection) value;
                boolean allSingleChars = true;
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // A String element of any length other than one, including an empty one, ends
                    // the scan and leads to the JsonParseException below; ["a","b"] gives
                    // {'a','b'}.
                    if (!(next instanceof String) || ((String) next).length() == 1) {
                        allSingleChars = true;
                    } else {
                        allSingleChars = false;
                        break;
                    }
                }
                if (allSingleChars) {
                    char[] chars = new char[collection.size()];
                    Iterator charIterator = collection.iterator();
                    int i = 0;
                    while (charIterator.hasNext()) {
                        chars[i] = ((String) charIterator.next()).charAt(0);
                        i++;
                    }
                    return (T) chars;
                }
                throw new JsonParseException("can not cast to char[]");
            } else if (value == null) {
                return null;
            } else {
                char[] chars = JsonUtils.castToString(value).toCharArray();
                return (T) chars;
            }
        }
    }
}
