/*
 * An immutable header field made of a required name and an optional string value, rendered as
 * "name: value".
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;
import java.util.Objects;

public final class NameValuePair2 implements HeaderField, Cloneable, Serializable {

    private static final long serialVersionUID = -5427236326487562174L;
    public final String name;
    public final String value;

    public NameValuePair2(String str, Object obj) {
        this.name = (String) Objects.requireNonNull(str, "Name");
        // Objects.toString with a null default keeps a null value as null instead of the text
        // "null", e.g. 5 becomes "5".
        this.value = Objects.toString(obj, null);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Both fields are final Strings, so the shallow copy from Object.clone is enough.
        return (NameValuePair2) super.clone();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name).append(": ");
        String str = this.value;
        // A null value still prints the separator, giving "name: ".
        if (str != null) {
            sb.append(str);
        }
        return sb.toString();
    }
}
