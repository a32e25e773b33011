package com.solvalin.videoextract.ui

import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityTextShowBinding
import java.io.File

/**
 * Shows a saved text file (path in the "type" extra); the text can be copied to the clipboard.
 */
class TextShowActivity : BaseActivityKt<ActivityTextShowBinding>() {

    override fun initViews() {
        val path = intent.getStringExtra("type")
        setupToolbar(binding.toolbar, path?.let { File(it).nameWithoutExtension })
        binding.viewFeed.text = path?.let { File(it).takeIf { f -> f.isFile }?.readText() }
        binding.rlTxt.setOnClickListener(ClickDispatcher(13, this))
    }
}
