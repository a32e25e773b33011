/*
 * Checked exception whose message never contains raw control characters, because every constructor
 * escapes the text first.
 */
package com.huawei.hms.videoeditor.ui.misc;

public class FetchException extends Exception {
    private static final long serialVersionUID = -5437299376222011036L;

    public FetchException(String str, Exception exc) {
        super(escapeControlChars(str));
        // The cause is attached with initCause, since there is no superclass constructor that
        // takes both a message and a cause.
        initCause(exc);
    }

    public FetchException(String str) {
        super(escapeControlChars(str));
    }

    /**
     * A first scan looks for any character below a space; if none is found, the original string is
     * returned unchanged. A null argument throws a NullPointerException from toCharArray.
     */
    public static String escapeControlChars(String str) {
        int i;
        char[] charArray = str.toCharArray();
        for (i = 0; i < charArray.length && charArray[i] >= ' '; i++) {
        }
        if (i != charArray.length) {
            // Each control character becomes a two-digit hex tag. For example, "a\nb" becomes
            // "a[0x0a]b", because Integer.toHexString(10) returns "a" and is padded to "0a".
            StringBuilder sb = new StringBuilder(charArray.length * 2);
            for (int i2 = 0; i2 < charArray.length; i2++) {
                if (charArray[i2] < ' ') {
                    sb.append("[0x");
                    String hexString = Integer.toHexString(charArray[i2]);
                    if (hexString.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(hexString);
                    sb.append("]");
                } else {
                    sb.append(charArray[i2]);
                }
            }
            return sb.toString();
        }
        return str;
    }
}
