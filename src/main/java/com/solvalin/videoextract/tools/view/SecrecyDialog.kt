/*
 * The dialog can only be dismissed by its agree and disagree views, which call onAgree and
 * onDisagree on the SplashActivity passed in. That activity must implement OnSecrecyClickListener.
 * The dialog also turns the two bracketed titles in its text into clickable, colored links.
 */
package com.solvalin.videoextract.tools.view

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager

import com.solvalin.videoextract.base.BaseBindingDialog
import com.solvalin.videoextract.databinding.DialogSecrecyBinding
import com.solvalin.videoextract.ui.SplashActivity
import com.xiaoyin.nowatermk.R

/**
 * Description: 隐私协议弹出框
 */
class SecrecyDialog(
    activity: SplashActivity,
    mOnDiaLogClickListener: SplashActivity
) :
    BaseBindingDialog<DialogSecrecyBinding>(activity, R.style.DialogTheme) {

    @JvmField
    val listener: OnSecrecyClickListener = mOnDiaLogClickListener

    init {
        setCancelable(false)
        // Full width and content height, centered on screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        binding.viewAgree.setOnClickListener {
            listener.onAgree()
        }
        binding.viewUnAgree.setOnClickListener {
            listener.onDisagree()
        }

        //处理超链接
        val text = "您可以查看完整版的《用户协议》和《隐私政策》"
        val builder = SpannableStringBuilder()
        builder.append(text)
        val agreementSpan: ClickableSpan = UserAgreementSpan(activity)
        val privacySpan: ClickableSpan = PrivacyPolicySpan(activity)

        // Offsets 9 to 15 and 16 to 22 each cover one bracketed title, brackets included. They are
        // tied to the literal text above and must change with it.
        builder.setSpan(agreementSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacySpan, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // The text is set again after the color spans are added below, so the displayed text
        // carries both the links and the colors.
        binding.tvYs.setText(builder)
        //将特定字符串变色
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#f33535")), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#f33535")), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.tvYs.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvYs.setText(builder)
    }

    interface OnSecrecyClickListener {

        fun onAgree()

        fun onDisagree()
    }
}
