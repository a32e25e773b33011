/*
 * Sets up a cancelable dialog in the DialogTheme style, pinned to the bottom edge, full width and
 * as tall as its content; a removed row's _MediaInfo is passed on through onItemRemoved.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.DialogBottomBinding
import com.xiaoyin.nowatermk.R

/**
 * A sheet at the bottom of the screen holding a list; its rows report through OnItemClickListener.
 */
class BottomDialog(context: Context) : BaseBindingDialog<DialogBottomBinding>(context, R.style.DialogTheme) {

    init {
        setCancelable(true)
        // The window may be null, in which case the gravity and size settings are skipped.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    interface OnItemClickListener {
        fun onItemRemoved(info: _MediaInfo?)
    }
}
