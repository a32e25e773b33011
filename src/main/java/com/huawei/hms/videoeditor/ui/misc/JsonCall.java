/*
 * Serializes as a JavaScript-style call: the name, then each element of pair written as a JSON
 * value, comma-separated inside parentheses, for example cb(1,"a").
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.util.ArrayList;

public final class JsonCall implements JsonWritable {
    public final ArrayList<Object> pair = new ArrayList<>();
    public String name;

    public JsonCall() {
    }

    public JsonCall(String string) {
        this.name = string;
    }

    @Override // JsonWritable
    public void writeTo(JsonWriter jsonWriter, int attributes) throws IOException {
        JsonOutput out = jsonWriter.out;
        int browser = JsonFeature.BrowserSecure.mask;
        if ((attributes & browser) != 0 || out.isEnabled(browser)) {
            out.write("/**/");
        }
        out.write(this.name);
        out.write('(');
        for (int i = 0; i < pair.size(); i++) {
            if (i != 0) {
                out.write(',');
            }
            jsonWriter.writeValue(pair.get(i));
        }
        out.write(')');
    }

    public final String toString() {
        return JsonUtils.toJsonString(this);
    }
}
