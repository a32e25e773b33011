/*
 * A dialog that the back key and outside touches cannot dismiss, so the caller must close it when
 * the work finishes.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context

import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogLoadBinding
import com.xiaoyin.nowatermk.R

class LoadingDialog(context: Context) :
    BaseBindingDialog<DialogLoadBinding>(context, R.style.DialogTheme) {

    init {
        // Both calls are needed: the first blocks the back key and the second blocks touches
        // outside the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
