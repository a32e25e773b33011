/*
 * A bottom sheet that slides in with a bottom animation and forwards each of its four share
 * targets to the matching callback on the PersonActivity passed in. That activity must implement
 * OnShareClickListener.
 */
package com.solvalin.videoextract.tools.view

import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogShareBinding
import com.solvalin.videoextract.ui.PersonActivity
import com.xiaoyin.nowatermk.R

/**
 * Description: 分享弹窗
 */
class ShareDialog(
    activity: PersonActivity,
    mOnDiaLogClickListener: PersonActivity
) :
    BaseBindingDialog<DialogShareBinding>(activity, R.style.dialog_bottom_full) {

    private val listener: OnShareClickListener = mOnDiaLogClickListener

    init {
        setCancelable(true)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // The window is anchored to the bottom edge and uses the bottom-dialog enter and exit
        // animations.
        window?.setWindowAnimations(R.style.BottomDialog_Animation)

        val decorView: View? = window?.decorView
        // Removes the window's default decor padding, so the sheet fills the width edge to edge.
        decorView?.setPadding(0, 0, 0, 0)

        // Each view calls exactly one callback and does not dismiss the dialog itself.
        binding.viewWx.setOnClickListener {
            listener.onWeChat()
        }

        binding.viewWxFriend.setOnClickListener {
            listener.onWeChatFriend()
        }

        binding.viewQq.setOnClickListener {
            listener.onQq()
        }
        binding.viewQqFriend.setOnClickListener {
            listener.onQqFriend()
        }

    }

    interface OnShareClickListener {
        fun onWeChat()
        fun onWeChatFriend()
        fun onQq()
        fun onQqFriend()
    }

}
