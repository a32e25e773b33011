/*
 * Loads a text file whose path arrives in the "type" extra, shows its name in the toolbar and its
 * content in the text view, and hands the copy button's click to ClickDispatcher.
 */
package com.solvalin.videoextract.ui

import android.graphics.Color
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityTextShowBinding
import java.io.File

/**
 * Shows a saved text file (its path in the "type" extra) with a copy button.
 */
class TextShowActivity : BaseActivityKt<ActivityTextShowBinding>() {
    /**
     * Set in initViews; initData reads it, so initViews must run first.
     */
    var filePath: String = ""

    override fun initViews() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // A missing extra leaves an empty path, which is not a file, so the view stays empty.
        filePath = intent.getStringExtra("type") ?: ""
    }

    override fun initData() {
        setupToolbar(binding.toolbar, MediaInfoUtils.getBaseName(filePath))
        val file = File(filePath)
        // isFile is false for folders and missing paths, which shows nothing. readText reads the
        // whole file at once as UTF-8.
        binding.viewFeed.text = if (file.isFile) file.readText() else ""
    }

    override fun initEvents() {
        binding.rlVoiceSave.setOnClickListener(ClickDispatcher(13, this))
    }
}
