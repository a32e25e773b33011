// Replacement for AgentWeb (com.just.agentweb, not served): a plain android.webkit.WebView, in a
// frame with a thin progress bar on top, added to the parent the code gives. Member names are the
// ones AgentWebActivity uses; with() and PreAgentWeb.ready() are AgentWeb's own.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

public final class AgentWeb {
    /** Security check level, kept as set. */
    public enum c { DEFAULT_CHECK, STRICT_CHECK }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static PreAgentWeb b(AgentWeb web) {
        return new PreAgentWeb(web);
    }

    public final AgentBuilder builder;
    /** The WebView's holder: b.j is the WebView. */
    public final WebCreator b;
    /** The progress bar's holder, or null when no indicator was asked for. */
    public final IndicatorController d;
    /** Back-key handling, made by the caller on first use. */
    public EventHandler e;
    public final UrlLoader k;
    public final WebLifeCycle l;
    /** Full-screen video handling: none here. */
    public Object m;
    public EventInterceptor q;
    final FrameLayout frame;

    public AgentWeb(AgentBuilder builder) {
        this.builder = builder;
        // The WebView keeps Android's default settings, so JavaScript stays off, and it gets no
        // WebChromeClient. AgentWeb differs: its default settings turn JavaScript on, and its
        // chrome client moves the progress bar with the page's load progress.
        WebView webView = new WebView(builder.activity);
        frame = new FrameLayout(builder.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        b = new WebCreator(webView);
        if (builder.c_3) {
            IndicatorView indicator = new IndicatorView(builder.activity);
            int height = (int) (3 * builder.activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
            d = new IndicatorController(indicator);
        } else {
            d = null;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (d != null) d.b.hide();
            }
        });
        k = new UrlLoader(webView);
        l = new WebLifeCycle(webView);
    }

    public static final class AgentBuilder {
        final Activity activity;
        /** The parent the WebView goes into, with layout params d. */
        public ViewGroup b;
        public ViewGroup.LayoutParams d;
        /** Whether to show the progress bar. */
        public boolean c_3;
        public c e = c.DEFAULT_CHECK;
        public int f;
        public boolean g;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb web;
        /** Whether ready() has put the WebView into its parent. */
        public boolean b;

        PreAgentWeb(AgentWeb web) {
            this.web = web;
        }

        public PreAgentWeb ready() {
            if (!b) {
                ViewGroup.LayoutParams params = web.builder.d != null ? web.builder.d : new ViewGroup.LayoutParams(-1, -1);
                web.builder.b.addView(web.frame, params);
                b = true;
            }
            return this;
        }
    }

    public static final class WebCreator {
        public final WebView j;

        WebCreator(WebView webView) {
            j = webView;
        }
    }

    public static final class IndicatorController {
        public final IndicatorView b;

        IndicatorController(IndicatorView indicator) {
            b = indicator;
        }
    }

    /** A thin running bar, shown while a page loads. */
    public static final class IndicatorView extends ProgressBar {
        IndicatorView(Activity activity) {
            super(activity, null, android.R.attr.progressBarStyleHorizontal);
            // The bar is indeterminate and starts hidden. Nothing in this stub calls show(), so
            // the bar appears only when the caller shows it, and the WebViewClient above hides it
            // again whenever a page finishes.
            setIndeterminate(true);
            setVisibility(View.GONE);
        }

        public void show() {
            setVisibility(View.VISIBLE);
        }

        public void hide() {
            setVisibility(View.GONE);
        }
    }

    public static final class HttpHeaders {
        /** Extra headers per page origin (scheme://authority). */
        public final Map<String, Map<String, String>> b = new HashMap<>();
    }

    public static final class UrlLoader {
        private final WebView webView;
        public final HttpHeaders b = new HttpHeaders();

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void a(String url, Map<String, String> headers) {
            if (headers == null || headers.isEmpty()) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(url, headers);
            }
        }
    }

    public static final class WebLifeCycle {
        public final WebView a;

        WebLifeCycle(WebView webView) {
            a = webView;
        }
    }

    /** Gets the first say on the back key; true when it used it. */
    public interface EventInterceptor {
        boolean event();
    }

    /** A full-screen video handler, which also takes the back key. */
    public interface IVideo extends EventInterceptor {
    }

    /** Back key: the interceptor first, then the page history. */
    public static final class EventHandler {
        private final WebView webView;
        private final EventInterceptor interceptor;

        public EventHandler(WebView webView, EventInterceptor interceptor) {
            this.webView = webView;
            this.interceptor = interceptor;
        }

        public boolean g() {
            if (interceptor != null && interceptor.event()) return true;
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        }
    }
}
