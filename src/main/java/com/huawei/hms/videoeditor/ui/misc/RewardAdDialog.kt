package com.huawei.hms.videoeditor.ui.misc

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.solvalin.videoextract.base.BaseApplication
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
    constructor(context: Context, listener: OnDiscussListener) : this(context, null, null, listener)

    @JvmField
    val binding: DialogVipBinding = DialogVipBinding.inflate(LayoutInflater.from(context))

    @JvmField
    val dialog: Dialog = Dialog(context, R.style.DialogTheme)

    init {
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setLayout(-1, -2)
        if (ConfigStore.getBoolean("HasDiscuss", false)) {
            binding.tvReview.visibility = View.GONE
        }
        binding.viewSubmit.setOnClickListener {
            listener.onWatchAd()
            dialog.dismiss()
        }
        binding.tvReview.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                BaseApplication.instanceProvider.getContext().startActivity(intent)
                ConfigStore.put(true, "HasDiscuss")
            } catch (e: Exception) {
                Toast.makeText(BaseApplication.instanceProvider.getContext(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
            listener.onReview()
            dialog.dismiss()
        }
        binding.viewVip.setOnClickListener {
            context.startActivity(Intent().setClassName(context, "com.solvalin.videoextract.ui.PayVipActivity"))
            dialog.dismiss()
        }
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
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
