/*
 * A cancelable, full-width dialog whose title, message and confirm label are filled in by
 * showConfirmDialog just before it is shown.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.view.WindowManager
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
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
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Each button's clicks go to a library handler given this dialog and a fixed number; the
        // listener itself may be null.
        binding.viewConfirm.setOnClickListener(ClickDelegate(3, this))
        binding.viewClose.setOnClickListener(ClickDispatcher(2, this))
    }

    fun showConfirmDialog(title: String?, message: String?, confirmText: String?) {
        // Null texts leave the fields empty.
        binding.tvTitle.text = title
        binding.tvMsg.text = message
        binding.viewConfirm.text = confirmText
        show()
    }

    interface ConfirmListener {
        fun onConfirm()

        /**
         * Empty by default, so implementers need only onConfirm.
         */
        fun onClose() {}
    }
}
