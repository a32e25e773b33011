/*
 * Contract for building a value of a requested type from parsed JSON, together with a token-type
 * code.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Type;

public interface Deserializer {
    int getTokenType();

    <T> T deserialize(DefaultJsonParser defaultJsonParser, Type type, Object obj);
}
