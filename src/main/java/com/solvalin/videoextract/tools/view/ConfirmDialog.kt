package com.solvalin.videoextract.tools.view

import android.content.Context
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogConfirmBinding
import com.xiaoyin.nowatermk.R

/**
 * Asks the user to confirm an action. Either button closes the dialog after telling the listener.
 */
class ConfirmDialog(context: Context, @JvmField val listener: ConfirmListener?) :
    BaseBindingDialog<DialogConfirmBinding>(context, R.style.DialogTheme) {

    init {
        setCancelable(true)
        window?.setLayout(-1, -2)
        binding.viewConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        binding.viewClose.setOnClickListener {
            listener?.onClose()
            dismiss()
        }
    }

    fun showConfirmDialog(title: String?, message: String?, confirmText: String?) {
        binding.tvTitle.text = title
        binding.tvMsg.text = message
        binding.viewConfirm.text = confirmText
        show()
    }

    interface ConfirmListener {
        fun onConfirm()

        fun onClose() {}
    }
}
