/*
 * Abstract holder of a WebView fixed at construction. Subclasses decide how evaluateScript runs
 * the script and passes the string result to the callback.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public abstract class WebViewScriptBridge {

    public final WebView webView;
    public WebViewScriptBridge(WebView webView) {
        this.webView = webView;
    }
    /**
     * 执行脚本
     *
     * @param script js
     * @param callback 回调
     */
    public abstract void evaluateScript(String script, ValueCallback<String> callback);
}
