/*
 * The confirm and close views are wired to handlers that receive this dialog. listener is kept as
 * a public field, where those handlers can reach it. No result is kept here.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.view.WindowManager
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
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
        // Full width and wrapped height, so the dialog spans the width of the screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.viewConfirm.setOnClickListener(ClickDelegate(10, this))
        binding.viewClose.setOnClickListener(ClickDispatcher(8, this))
    }

    interface OnAgreeListener {
        fun onAgree()
    }
}
