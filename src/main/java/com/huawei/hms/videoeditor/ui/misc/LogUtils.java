/*
 * Logging helpers around android.util.Log that skip empty messages, plus a string masker and a
 * Throwable wrapper with custom cause and text formatting.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public final class LogUtils {
    public static final int LOG_LEVEL;

    static {
        LOG_LEVEL = 0;
        Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");
    }

    public static final class ChainedThrowable extends Throwable {
        private static final long serialVersionUID = 7129050843360571879L;
        /**
         * The cause and the message are public fields that callers set after construction; both
         * start as null.
         */
        public Throwable cause;
        public String message;
        public final Throwable wrapped;

        public ChainedThrowable(Throwable wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public final Throwable getCause() {
            Throwable th = this.cause;
            // A cause that points back to this object is treated as having no cause.
            if (th == this) {
                return null;
            }
            return th;
        }

        @Override
        public final String getMessage() {
            return this.message;
        }

        /**
         * Formats as the wrapped throwable's class name, followed by ": message" when a message is
         * set. For example, a wrapped IOException with message "disk full" gives
         * "java.io.IOException: disk full". A message that already starts with that prefix is
         * returned as it is, so the prefix never appears twice. If nothing is wrapped, the result
         * is an empty string.
         */
        @Override
        public final String toString() {
            Throwable th = this.wrapped;
            if (th == null) {
                return "";
            }
            String name = th.getClass().getName();
            if (this.message != null) {
                String prefix = name.concat(": ");
                if (this.message.startsWith(prefix)) {
                    name = this.message;
                } else {
                    StringBuilder builder = new StringBuilder(prefix);
                    builder.append(this.message);
                    name = builder.toString();
                }
            }
            return name;
        }
    }

    /**
     * Null or empty input gives an empty string; any other input is copied into a builder presized
     * to 512 characters.
     */
    public static String buildMessage(String str) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Every character at an even index is replaced with '*'. For example, "abcd" becomes "*b*d".
     * Null or empty input is returned unchanged.
     */
    public static String mask(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (i % 2 == 0) {
                charArray[i] = '*';
            }
        }
        return new String(charArray);
    }

    /**
     * An empty or null message is dropped and never reaches the system log.
     */
    public static void logError(String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            Log.e(str, buildMessage(str2));
        }
    }

    public static void logInfo(String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            Log.i(str, buildMessage(str2));
        }
    }

    public static void logWarn(String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            Log.w(str, buildMessage(str2));
        }
    }
}
