/*
 * Constructing a RewardAdDialog inflates the binding, wires every button and shows the dialog, so
 * callers need only create it; show() displays it again later. The watch-ad button calls the
 * listener and then dismisses. Review, membership and close go through ClickDispatcher2,
 * ClickDispatcher and ClickDelegate, each given this dialog.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solvalin.videoextract.databinding.DialogVipBinding
import com.xiaoyin.nowatermk.R

/**
 * Shown at once when the free uses of a tool are spent: watch a reward ad, leave a review for one
 * more use (offered until a review was made once), or buy membership. The outcome goes to the
 * listener; tagWT and tag name the tool's ad and use counters, which the listener updates.
 */
class RewardAdDialog(
    @JvmField val context: Context,
    @JvmField val tagWT: String?,
    @JvmField val tag: String?,
    @JvmField val listener: OnDiscussListener
) {
    /**
     * Form for callers without counters: tagWT and tag stay null.
     */
    constructor(context: Context, listener: OnDiscussListener) : this(context, null, null, listener)

    @JvmField
    val binding: DialogVipBinding = DialogVipBinding.inflate(LayoutInflater.from(context))

    @JvmField
    val dialog: Dialog = Dialog(context, R.style.DialogTheme)

    init {
        dialog.setContentView(binding.root)
        // The back key and taps outside can't close the dialog; only its buttons can.
        dialog.setCancelable(false)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and a height that fits the
        // content.
        dialog.window?.setLayout(-1, -2)
        if (ConfigStore.getBoolean("HasDiscuss", false)) {
            binding.tvReview.visibility = View.GONE
        }
        binding.viewSubmit.setOnClickListener {
            listener.onWatchAd()
            dialog.dismiss()
        }
        binding.tvReview.setOnClickListener(ClickDispatcher2(2, this, listener))
        binding.viewVip.setOnClickListener(ClickDispatcher(6, this))
        binding.close.setOnClickListener(ClickDelegate(9, this))
        dialog.show()
    }

    fun show() {
        dialog.show()
    }

    interface OnDiscussListener {
        fun onWatchAd()

        fun onReview()
    }
}
