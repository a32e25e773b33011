// Stand-in of the HMS Video Editor SDK (not served): its string helper.
package com.huawei.hms.videoeditor.sdk.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
