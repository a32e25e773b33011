/*
 * When the views are set up, only the window insets of the root view are handled.
 */
package com.solvalin.videoextract.ui

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityLedactivityBinding

/**
 * 手持弹幕 (LED text). Its layout is only the root, padded clear of the system bars; the screen
 * has no content yet.
 */
class LEDActivity : BaseActivityKt<ActivityLedactivityBinding>() {

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The padding follows the bars on every inset change. The insets are returned
            // unconsumed, so children still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
