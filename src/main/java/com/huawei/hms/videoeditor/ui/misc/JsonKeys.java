/*
 * Shares prebuilt JsonReader.Options so parsers can match the keys ef, ty and v by index.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonKeys {

    public static final JsonReader.Options EF_NAMES = JsonReader.Options.of("ef");
    public static final JsonReader.Options TYPE_VALUE_NAMES = JsonReader.Options.of("ty", "v");
}
