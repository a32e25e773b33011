/*
 * Holds one prebuilt JsonTokenReader.Options for the four font field names, kept in this fixed
 * order.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class FontNames {
    public static final JsonTokenReader.Options NAMES = JsonTokenReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
