/*
 * Runs JavaScript in a WebView from any thread. On the main thread it evaluates directly, and on
 * other threads it posts a JsEvaluateTask to a Handler on the main looper.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * WebView JavaScript评估器类，继承自WebViewScriptBridge类
 */
public final class WebViewJsEvaluator extends WebViewScriptBridge {
    /**
     * This handler is bound to the main looper, so posted tasks run on the main thread rather than
     * the calling thread, after evaluateScript has returned to the caller.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WebViewJsEvaluator(WebView view) {
        super(view);
    }

    // 评估JavaScript脚本
    @Override
    public final void evaluateScript(String scriptContents, ValueCallback<String> callback) {
        // 检查当前线程是否为主线程
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // 如果不是主线程，则使用handler.post方法在主线程中执行任务
            handler.post(new JsEvaluateTask(this, scriptContents, callback));
        } else {
            // 如果是主线程，则直接调用WebView的evaluateJavascript方法进行评估
            StringValueCallback stringValueCallback = new StringValueCallback(callback);
            webView.evaluateJavascript(scriptContents, stringValueCallback);
        }
    }
}
