/*
 * Shows a web page full screen, taking its URL and title from intent extras and building the page
 * with the AgentWeb library. onInitData strips double quotes from the URL and builds the AgentWeb
 * instance inside binding.llMu. It then works out the page origin to pick a per-origin header map,
 * passes the URL and that map to the loader, and tunes the WebView settings. Key handling and the
 * pause, resume and destroy callbacks all go through the agentWeb field set there, so they rely on
 * onInitData having run first. AgentWebLauncher.start writes the extras this screen reads.
 */
package com.solvalin.videoextract.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.just.agentweb.AgentWeb.IVideo
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWeb.IndicatorView
import com.just.agentweb.AgentWeb.EventHandler
import com.just.agentweb.AgentWeb.EventInterceptor
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityWebBinding
import java.util.regex.Pattern

class AgentWebActivity : BaseActivityKt<ActivityWebBinding>()  {
    private var targetUrl: String? = ""
    private var pageTitle: String? = ""
    var agentWeb: AgentWeb? = null
    private val chromeClient = ProgressChromeClient()



    /**
     * Both overrides only forward to super, so this behaves like a default WebChromeClient.
     */
    private class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView,
            progress: Int
        ) {
            super.onProgressChanged(view, progress)
        }

        override fun onReceivedTitle(
            view: WebView,
            title: String
        ) {
            super.onReceivedTitle(view, title)
        }
    }

    override fun onInitData() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT

        // This replaces the flags set above, so LAYOUT_STABLE is dropped and only the light status
        // bar and layout fullscreen flags remain.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        binding.llMu.visibility = View.VISIBLE
        binding.llT.visibility = View.GONE
        targetUrl = intent.getStringExtra("INTENT_KER")
        pageTitle = intent.getStringExtra("title")
        binding.viewTitle.btnReturn.setOnClickListener {finish()}
        binding.viewTitle.tvTitle.text = pageTitle
        // The URL extra must be present, because a null value fails at this non-null assertion.
        var str:String = targetUrl!!
        // Removes every double quote character, so an extra holding "abc" with its quotes becomes
        // abc.
        val p = Pattern.compile("\"")
        val m = p.matcher(str)

        str = m.replaceAll("")
        targetUrl = str.toString()
        val url: String = str
        Log.i("=====",url)

        val builder = AgentWeb.with(this)
        builder.b = binding.llMu
        builder.d = LinearLayout.LayoutParams(-1, -1)
        builder.c_3 = true
        builder.e = AgentWeb.c.STRICT_CHECK
        builder.f = 3
        builder.g = true
        val web = AgentWeb(builder)
        val preAgentWeb = AgentWeb.b(web)
        preAgentWeb.ready()
        if (!preAgentWeb.b) {
            preAgentWeb.ready()
        }

        // Extra headers are kept per page origin (scheme://authority)
        val urlLoader = web.k
        val httpHeaders = urlLoader.b
        var origin = ""
        // An empty URL leaves origin empty, and so does a URL that fails to parse or lacks a
        // scheme or authority.
        if (TextUtils.isEmpty(url)) {
            origin = url
        } else {
            val uri: Uri? = try {
                Uri.parse(url)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (uri != null && !TextUtils.isEmpty(uri.scheme) && !TextUtils.isEmpty(uri.authority)) {
                origin = uri.scheme + "://" + uri.authority
            }
        }
        val headerMap = httpHeaders.b
        val pageHeaders: Map<String, String>
        // The new ArrayMap is stored under the origin, so a later load with the same origin gets
        // back this same map instead of a fresh one.
        if (headerMap[origin] == null) {
            pageHeaders = ArrayMap()
            headerMap[origin] = pageHeaders
        } else {
            pageHeaders = headerMap[origin] as Map<String, String>
        }
        // The loader gets the quote-free URL together with the header map for that URL's origin.
        urlLoader.a(url, pageHeaders)
        // The indicator is shown only when there is a URL and both the controller and its
        // indicator view exist.
        if (!TextUtils.isEmpty(url)) {
            val indicatorController = web.d
            if (indicatorController != null) {
                val indicator = indicatorController.b as IndicatorView?
                indicator?.show()
            }
        }
        agentWeb = web
        web.b.j.setInitialScale(100)
        // This replaces any chrome client set while the builder ran.
        agentWeb!!.b.j.webChromeClient = chromeClient
        val webSettings = agentWeb!!.b.j.settings

        // The settings run from here to the end of the method. For layoutAlgorithm only the last
        // assignment counts, so pages use SINGLE_COLUMN.
        webSettings.javaScriptEnabled = true

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.displayZoomControls = false
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true

    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Building the handler once and storing it in web.e means later key presses reuse it.
        val web = agentWeb!!
        // Lazily create the key event handler, using the video view as interceptor when available
        if (web.e == null) {
            val webView = web.b.j
            var interceptor: EventInterceptor? = web.q
            if (interceptor == null) {
                val video = web.m
                // The video object becomes the interceptor only when it is an IVideo. Once found, it
                // is cached in web.q so later calls skip this check.
                if (video is IVideo) {
                    interceptor = video as EventInterceptor
                    web.q = interceptor
                }
            }
            web.e = EventHandler(webView, interceptor)
        }
        val eventHandler = web.e
        // Only the back key goes to the handler. Returning true consumes the key; otherwise the
        // default Activity handling runs.
        val handled = if (keyCode == KeyEvent.KEYCODE_BACK) eventHandler.g() else false

        return if (handled) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // pauseTimers acts on all WebViews in the process, which is why onResume and onDestroy
        // both resume timers.
        val webView = agentWeb!!.l.a
        if (webView != null) {
            webView.onPause()
            webView.pauseTimers()
        }
        super.onPause()
    }

    override fun onResume() {
        val webView = agentWeb!!.l.a
        if (webView != null) {
            webView.onResume()
            webView.resumeTimers()
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = agentWeb!!.l.a
        // Timers are resumed before teardown so other WebViews in the process are not left paused
        // after this one is gone.
        webView?.resumeTimers()
        // Teardown runs only on the main thread. It blanks the page, stops loading, drops pending
        // handler messages, detaches the view from its parent, clears the clients and destroys it.
        if (webView != null && Looper.myLooper() == Looper.getMainLooper()) {
            webView.loadUrl("about:blank")
            webView.stopLoading()
            if (webView.handler != null) {
                webView.handler.removeCallbacksAndMessages(null)
            }
            webView.removeAllViews()
            val parent = webView.parent as ViewGroup?
            parent?.removeView(webView)
            webView.webChromeClient = null
            webView.setWebViewClient(null)
            webView.tag = null
            webView.clearHistory()
            webView.destroy()
        }
    }

    override fun initData() {
    }

    override fun initEvents() {
    }


    object AgentWebLauncher {
        /**
         * The extras use the same keys that onInitData reads, and url must not be null.
         */
        fun start(activity: FragmentActivity, url: String?, title: String?) {
            val bundle = Bundle()
            val intent = Intent(activity, AgentWebActivity::class.java)
            bundle.putString("INTENT_KER", url)
            bundle.putString("title", title)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
