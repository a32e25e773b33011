/*
 * A cancelable dialog that fills the screen width and closes when either its confirm view or its
 * close view is clicked.
 */
package com.solvalin.videoextract.tools.view

import android.view.WindowManager
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogHelpBinding
import com.xiaoyin.nowatermk.R

class HelpDialog(activity: BaseActivityKt<*>) :
    BaseBindingDialog<DialogHelpBinding>(activity, R.style.DialogTheme) {


    init {
        setCancelable(true)
        // Width follows the screen and height follows the layout content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.viewConfirm.setOnClickListener {
            dismiss()
        }
        binding.viewClose.setOnClickListener {
            dismiss()
        }
    }
}
