/*
 * Shows the video's width and height as editable text and wires the confirm and close views to
 * handlers that receive this dialog. The width and height are never checked here: any text, empty
 * included, is passed through as typed.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.view.WindowManager
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogCustomResolutionBinding
import com.xiaoyin.nowatermk.R

/**
 * Lets the user type an output width and height, starting from the video's own size. The text is
 * handed over as typed.
 */
class CustomResolutionDialog(
    context: Context,
    videoWidth: String?,
    videoHeight: String?,
    @JvmField val listener: ResolutionListener?
) : BaseBindingDialog<DialogCustomResolutionBinding>(context, R.style.DialogTheme) {

    init {
        setCancelable(true)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // A null width or height shows as an empty field.
        binding.edtW.setText(videoWidth)
        binding.edtH.setText(videoHeight)
        binding.tvQd.setOnClickListener(ClickDelegate(4, this))
        binding.btnClose.setOnClickListener(ClickDispatcher(3, this))
    }

    interface ResolutionListener {
        fun onResolutionConfirmed(width: String, height: String)

        fun onClose()
    }
}
