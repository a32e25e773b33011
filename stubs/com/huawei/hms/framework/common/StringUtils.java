// Plain stand-in of the HMS framework-common string helper: UTF-8 conversions and masking of
// digits in messages.
package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;

public class StringUtils {
    public static String byte2Str(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] str2Byte(String str) {
        return str == null ? new byte[0] : str.getBytes(StandardCharsets.UTF_8);
    }

    public static String anonymizeMessage(String message) {
        return message == null ? null : message.replaceAll("\\d", "*");
    }
}
