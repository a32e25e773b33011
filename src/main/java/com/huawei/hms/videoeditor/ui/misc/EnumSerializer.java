/*
 * Writes enum values as JSON, either the enum itself or a value read from it through a reflected
 * field or getter. With no member, the output flags choose between a quoted name, a quoted
 * toString, or the ordinal number.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class EnumSerializer implements JsonValueWriter {
    public static final EnumSerializer INSTANCE = new EnumSerializer();
    /**
     * Null means write the enum directly. A Field or Method means the enum is unwrapped through it
     * first.
     */
    public final Member member;

    public EnumSerializer() {
        this.member = null;
    }

    public EnumSerializer(Member member) {
        this.member = member;
    }

    @Override
    public final void write2(JsonWriter jsonWriter, Object obj, Object fieldName, Type type, int features) throws IOException {
        Member member = this.member;
        if (member == null) {
            JsonOutput jsonOutput = jsonWriter.out;
            Enum enumValue = (Enum) obj;
            if (enumValue == null) {
                jsonOutput.writeNull();
                return;
            }
            // toString wins over name when both flags are set. With neither flag set, name stays
            // null and the ordinal is written, so the third constant is written as 2.
            String name = (!jsonOutput.writeEnumUsingName || jsonOutput.writeEnumUsingToString) ? null : enumValue.name();
            if (jsonOutput.writeEnumUsingToString) {
                name = enumValue.toString();
            }
            if (name != null) {
                char quote = '\"';
                // The UseSingleQuotes feature switches the quote character for the written name.
                if (jsonOutput.isEnabled(JsonFeature.UseSingleQuotes)) {
                    quote = '\'';
                }
                jsonOutput.write(quote);
                jsonOutput.write(name);
                jsonOutput.write(quote);
                return;
            }
            jsonOutput.writeInt(enumValue.ordinal());
            return;
        }
        Object value;
        try {
            // A Field is read directly and any other member is invoked as a no-argument method.
            // Any reflection failure is rethrown as JsonParseException.
            if (member instanceof Field) {
                value = ((Field) member).get(obj);
            } else {
                value = ((Method) member).invoke(obj, new Object[0]);
            }
        } catch (Exception e) {
            throw new JsonParseException("getEnumValue error", e);
        }
        // The extracted value goes back through the writer's general write path, so its own type's
        // serializer handles it.
        jsonWriter.write(value);
    }
}
