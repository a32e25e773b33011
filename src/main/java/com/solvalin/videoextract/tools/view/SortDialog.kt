/*
 * A bottom, full-width sort dialog that holds the chosen sort row and a direction flag.
 */
package com.solvalin.videoextract.tools.view

import android.view.Gravity
import android.view.WindowManager

import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.SortDialogBinding
import com.xiaoyin.nowatermk.R

/**
 * Description: 排序弹窗
 */
class SortDialog(activity: BaseActivityKt<*>, mOnDiaLogClickListener: OnSortListener) :
    BaseBindingDialog<SortDialogBinding>(activity, R.style.DialogTheme) {

    val listener: OnSortListener = mOnDiaLogClickListener
    /**
     * -1 means no row has been chosen yet.
     */
    var selectedIndex = -1
    var reversed = false

    init {
        setCancelable(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Each row's click listener is built with this dialog, which gives it access to listener,
        // selectedIndex and reversed.
        binding.sortImgLay.setOnClickListener(SortImgClickListener(this))
        binding.closeImgLay.setOnClickListener(CloseImgClickListener(this))
        binding.fileTotalLay.setOnClickListener(FileTotalClickListener(this))
        binding.fileTimeLay.setOnClickListener(FileTimeClickListener(this))
        binding.fileDataLay.setOnClickListener(FileDataClickListener(this))
    }

    interface OnSortListener {
        fun onSortSelected(sortType: Int)
        fun onClose()
    }
}
