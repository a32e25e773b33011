/*
 * Shows one of three agreement documents in a WebView. Which one is chosen by a type string passed
 * under the INTENT_KER extra, and the same string becomes the screen title.
 * AgreementLauncher.start writes that extra. JavaScript alerts from the page are shown as native
 * dialogs.
 */
package com.solvalin.videoextract.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityWebBinding

class AgreementActivity : BaseActivityKt<ActivityWebBinding>() {
    private val chromeClient = AlertChromeClient()
    private var agreementType: String? = ""

    private class AlertChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {

            // The dialog cannot be cancelled and has a single button that does nothing.
            // result.confirm() is called right away, so the page's script carries on without
            // waiting for a tap. Returning true keeps the WebView from showing its own alert.
            val builder = AlertDialog.Builder(view.context)
            builder.setMessage(message).setPositiveButton("确定", null)
            builder.setCancelable(false)
            builder.create().show()
            result.confirm()
            return true
        }

        /**
         * Progress updates are ignored.
         */
        override fun onProgressChanged(
            view: WebView,
            progress: Int
        ) {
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

        // This overwrites the flags set two lines up, leaving only the light status bar and layout
        // fullscreen flags.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        agreementType = intent.getStringExtra("INTENT_KER")
        binding.viewTitle.btnReturn.setOnClickListener {finish()}
        binding.viewTitle.tvTitle.text= agreementType
        // Each string must match exactly. Any other value, or null, loads nothing, so the page
        // stays empty while the title shows the type.
        when (agreementType) {
            "用户协议" -> binding.webView.loadUrl("https://agreements.example/docYH.txt")
            "支付协议" -> binding.webView.loadUrl("https://payments.example/zhifu.txt")
            "隐私政策" -> binding.webView.loadUrl("https://agreements.example/docYS.txt")
        }

        binding.webView.webChromeClient = chromeClient
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
    }
    override fun initData() {
    }
    override fun initEvents() {
    }


    object AgreementLauncher {
        fun start(context: Context, type: String?) {
            val bundle = Bundle()
            val intent = Intent(context, AgreementActivity::class.java)
            bundle.putString("INTENT_KER", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
