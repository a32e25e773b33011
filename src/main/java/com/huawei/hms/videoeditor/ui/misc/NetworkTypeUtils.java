/*
 * Maps a network-type ordinal from 1 to 16 to a numeric code and to a label, plus two helpers: one
 * appends a built URL to a builder, the other styles a TextView. Both mappers throw
 * NullPointerException through throw null for any other input.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.umeng.commonsdk.debug.UMLogUtils;

public final class NetworkTypeUtils {
    public static int[] _values() {
        // Asks for 16 ordinals, the range both mappers accept.
        return StringBuilderUtils.enumOrdinals(16);
    }

    /**
     * Not monotonic: 7 gives 12, 9 gives 3, 15 gives 20, 16 gives -1. No input yields 7 or 14, so
     * those codes cannot be produced here.
     */
    public static int toNetworkTypeCode(int networkType) {
        if (networkType == 1) {
            return 0;
        }
        if (networkType == 2) {
            return 1;
        }
        if (networkType == 3) {
            return 2;
        }
        if (networkType == 4) {
            return 4;
        }
        if (networkType == 5) {
            return 5;
        }
        if (networkType == 6) {
            return 6;
        }
        if (networkType == 7) {
            return 12;
        }
        if (networkType == 8) {
            return 8;
        }
        if (networkType == 9) {
            return 3;
        }
        if (networkType == 10) {
            return 13;
        }
        if (networkType == 11) {
            return 11;
        }
        if (networkType == 12) {
            return 9;
        }
        if (networkType == 13) {
            return 10;
        }
        if (networkType == 14) {
            return 15;
        }
        if (networkType == 15) {
            return 20;
        }
        if (networkType == 16) {
            return -1;
        }
        // Input outside 1 to 16, including 0, ends here.
        throw null;
    }

    /**
     * Labels repeat: 5, 6 and 7 all give telecom3G, 8 and 9 give unicom3G, so a label cannot be
     * mapped back to one ordinal.
     */
    public static String getNetworkTypeName(int networkType) {
        if (networkType == 1) {
            return "WIFI";
        }
        if (networkType == 2) {
            return "unicom2G";
        }
        if (networkType == 3) {
            return "mobile2G";
        }
        if (networkType == 4) {
            return "telecom2G";
        }
        if (networkType == 5) {
            return "telecom3G";
        }
        if (networkType == 6) {
            return "telecom3G";
        }
        if (networkType == 7) {
            return "telecom3G";
        }
        if (networkType == 8) {
            return "unicom3G";
        }
        if (networkType == 9) {
            return "unicom3G";
        }
        if (networkType == 10) {
            return "LTE";
        }
        if (networkType == 11) {
            return "IDEN";
        }
        if (networkType == 12) {
            return "HSUPA";
        }
        if (networkType == 13) {
            return "HSPA";
        }
        if (networkType == 14) {
            return "HSPAP";
        }
        if (networkType == 15) {
            return "5G";
        }
        if (networkType == 16) {
            return "none";
        }
        // Same out-of-range rule as toNetworkTypeCode.
        throw null;
    }

    public static String appendUrl(String url, StringBuilder builder) {
        // Appends after whatever the builder already holds and returns its full content.
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static void applyTextStyle(TextView view, TextUtils.TruncateAt truncateAt, int maxLines, String color, int unit, float size) {
        view.setEllipsize(truncateAt);
        view.setMaxLines(maxLines);
        // parseColor throws IllegalArgumentException on an unknown color string, after ellipsize
        // and max lines are already applied.
        view.setTextColor(Color.parseColor(color));
        // unit is a TypedValue dimension unit applied to size.
        view.setTextSize(unit, size);
    }
}
