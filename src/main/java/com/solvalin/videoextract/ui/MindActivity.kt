/*
 * Shows a web test page inside a WebView, with JavaScript and DOM storage enabled and a custom
 * client attached before the first load. The toolbar's navigation click goes to ClickDelegate
 * together with this screen.
 */
package com.solvalin.videoextract.ui

import android.annotation.SuppressLint
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.MindWebViewClient
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityMindBinding

/**
 * Psychological test: a web page; the toolbar shows the page's title, and back steps through the
 * page history before closing.
 */
class MindActivity : BaseActivityKt<ActivityMindBinding>() {

    /**
     * Silences the lint warning that the javaScriptEnabled line below would raise.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        setupToolbar(binding.toolbar, "心理测试")
        binding.toolbar.setNavigationOnClickListener(ClickDelegate(13, this))
        // Both settings are applied before loadUrl, so the very first load already runs with them.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // The client is set before loadUrl so that it also sees the first navigation.
        binding.webView.webViewClient = MindWebViewClient(this)
        binding.webView.loadUrl(MIND_URL)
    }

    companion object {
        const val defaultCode: Int = 0
        private const val MIND_URL = "https://mind.videotools.example/test"
    }
}
