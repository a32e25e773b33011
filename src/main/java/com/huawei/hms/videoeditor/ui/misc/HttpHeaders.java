package com.huawei.hms.videoeditor.ui.misc;

import androidx.collection.ArrayMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class HttpHeaders {
    public final Map headers;
    public final int type;

    /**
     * Type 1 stores headers in an ArrayMap, any other type in a HashMap. The type also selects the
     * toString format.
     */
    public HttpHeaders(int type) {
        this.type = type;
        if (type == 1) {
            this.headers = new ArrayMap<>();
        } else {
            this.headers = new HashMap<>();
        }
    }

    /**
     * A null id throws NullPointerException and an empty id throws IllegalArgumentException.
     * Ids equal ignoring case share one entry, and the later value replaces the earlier.
     */
    public final void addHeader(Object obj, String str) {
        Objects.requireNonNull(str, "ID");
        if (!str.isEmpty()) {
            this.headers.put(str.toLowerCase(Locale.ROOT), obj);
            return;
        }
        throw new IllegalArgumentException("ID may not be empty");
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 1:
                return "HttpHeaders{mHeaders=" + this.headers + "}";
            case 2:
                return this.headers.toString();
            default:
                return super.toString();
        }
    }
}
