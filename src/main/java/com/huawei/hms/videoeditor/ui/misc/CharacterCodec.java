package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Type;

public final class CharacterCodec implements JsonValueWriter, Deserializer {

    public static final CharacterCodec INSTANCE = new CharacterCodec();

    @Override
    public final void write(JsonWriter jsonWriter, Object obj, Object fieldKey, Type type, int i) throws IOException {
        JsonOutput out = jsonWriter.out;
        if (obj == null) {
            out.writeString("");
        } else if (((Character) obj).charValue() == 0) {
            out.writeString("\u0000");
        } else {
            out.writeString(obj.toString());
        }
    }

    @Override
    public final int getTokenType() {
        return 4;
    }

    @Override
    public final <T> T deserialize(DefaultJsonParser defaultJsonParser, Type type, Object obj) {
        T t = (T) defaultJsonParser.parse(null);
        if (t == null) {
            return null;
        }
        return (T) TypeUtils.castToChar(t);
    }
}
