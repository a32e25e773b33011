/*
 * A cancelable, full-width dialog that can only be created from an AudioCutActivity and closes
 * when its confirm view is clicked.
 */
package com.solvalin.videoextract.tools.view

import android.view.WindowManager
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogHintBinding
import com.solvalin.videoextract.ui.audio.AudioCutActivity
import com.xiaoyin.nowatermk.R

class HintDialog(context: AudioCutActivity) :
    BaseBindingDialog<DialogHintBinding>(context, R.style.DialogTheme) {

    init {
        setCancelable(true)
        // The dialog fills the width and is only as tall as its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.viewConfirm.setOnClickListener {
            dismiss()
        }
    }
}
