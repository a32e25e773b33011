/*
 * ClientHolder2 that also keeps the WebView read from its ConnectionContext after the superclass
 * constructor has run.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.webkit.WebView;

public final class WebViewHolder extends ClientHolder2 {

    public final WebView webView;
    public WebViewHolder(ConnectionContext connectionContext, WebBridge.RequestHandle requestHandle) {
        super(connectionContext, requestHandle);
        webView = connectionContext.webView;
    }
}
