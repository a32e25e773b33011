/*
 * Removes three named JavaScript interfaces from the given web view. When the view has settings,
 * it turns off password saving and file access, then enables JavaScript.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.webkit.WebSettings;

public final class WebViewSecurity {
    public static void hardenWebView(com.tencent.open.c.b webView) {
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            try {
                settings.setSavePassword(false);
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            } catch (Exception e) {
                LogHelper.e("WebViewUtils", "Exception", e);
            }
            // Sits outside the try block, so JavaScript is enabled even when a setter above threw.
            settings.setJavaScriptEnabled(true);
        }
    }
}
