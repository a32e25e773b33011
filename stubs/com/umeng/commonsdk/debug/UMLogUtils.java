// Plain stand-in of the Umeng common SDK's debug log helper: the URL is given back unchanged.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
