package com.solvalin.videoextract.tools.view

import android.content.Context
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogYiBinding
import com.xiaoyin.nowatermk.R

/**
 * Asks for agreement to the user agreement and privacy policy before signing in. Agreeing tells the
 * listener; closing only dismisses.
 */
class selectXieYiDialog(context: Context, @JvmField val listener: OnAgreeListener) :
    BaseBindingDialog<DialogYiBinding>(context, R.style.DialogTheme) {

    init {
        setCancelable(true)
        window?.setLayout(-1, -2)
        binding.viewConfirm.setOnClickListener {
            listener.onAgree()
            dismiss()
        }
        binding.viewClose.setOnClickListener {
            dismiss()
        }
    }

    interface OnAgreeListener {
        fun onAgree()
    }
}
