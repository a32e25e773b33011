/*
 * Drives the WebView of MindActivity: it cancels loads that hit SSL errors, copies each finished
 * page's title into the toolbar, and passes two kinds of payment links to other apps.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solvalin.videoextract.ui.MindActivity

class MindWebViewClient(private val activity: MindActivity) : WebViewClient(){
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?,
    ) {
        // Cancelling aborts the load rather than going on past the certificate error.
        handler.cancel()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val titleStr = view?.title
        activity.binding.toolbar.title = titleStr
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val _url = url
        // URLs containing platformapi/startApp are parsed as intent URIs and launched, and a parse
        // or start failure is only logged.
        var _startApp = _url != null && _url.contains("platformapi/startApp")
        return if ( _startApp) {
            val aliPayPackage = MindActivity.defaultCode
            try {
                val intent = Intent.parseUri(
                    _url.toString(),
                    Intent.URI_INTENT_SCHEME
                )
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component leaves the choice of target to intent resolution.
                intent.component = null
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false lets the WebView still load this URL itself.
            false
        } else if (_url!!.startsWith("weixin://wap/pay?",false)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(_url)))
            true
        } else {
            false
        }
    }
}
