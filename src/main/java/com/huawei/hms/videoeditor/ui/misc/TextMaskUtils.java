/*
 * Masks and logs text. maskAlternateChars replaces every second digit, ASCII letter or CJK
 * character with '*'. logSafely writes non-empty text at error level through copyIfNotEmpty.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * 文本掩码工具类
 */
public final class TextMaskUtils {
    // 字母数字和中文的正则表达式模式
    public static final Pattern ALPHANUMERIC_CHINESE_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4E00-\u9FA5]*");

    // 用于复制字符串的StringBuilder容量大小
    private static final int STRING_BUFFER_CAPACITY = 512;

    /**
     * 当且仅当字符串不为null或空时，创建一个副本
     * @param str 要复制的字符串
     * @return 返回一个字符串，如果字符串为null或空，则返回一个空字符串
     */
    public static String copyIfNotEmpty(String str) {
        // Returns an empty string for null or empty input and otherwise a new String with the same
        // characters; 512 is only the builder's initial capacity.
        final StringBuilder sb = new StringBuilder(STRING_BUFFER_CAPACITY);

        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }

        return sb.toString();
    }

    /**
     * 交替掩码
     * @param str 待掩码的文本
     * @return 掩码后的文本
     */
    public static String maskAlternateChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        final int len = str.length();
        if (1 == len) {
            return String.valueOf('*');
        }

        // count advances only on matching characters, so other characters are kept and do not
        // shift the pattern: "ab-cd" becomes "a*-c*". A one-character input always becomes "*",
        // whatever the character.
        int count = 1;
        final StringBuilder sb = new StringBuilder(len);
        char transformed;

        for (int i = 0; i < len; i++) {
            final char c = str.charAt(i);
            transformed = c;

            // Each character is tested on its own. Inside the character class '|' is literal, so
            // that character also counts and can be masked.
            if (ALPHANUMERIC_CHINESE_PATTERN.matcher(String.valueOf(c)).matches()) {
                if (count % 2 == 0) {
                    transformed = '*';
                }
                count += 1;
            }

            sb.append(transformed);
        }

        return sb.toString();
    }

    /**
     * 以错误级别记录日志
     * @param tag 日志标签
     * @param str 需要记录的日志内容
     */

    public static void logSafely(String tag, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        Log.e(tag, copyIfNotEmpty(str));
    }
}
