/*
 * Handles clicks on the fill, copy and edit buttons of the intelligent-creation screen, choosing
 * the action by the mode given at construction. Mode 0 pastes the cached clipboard text into the
 * input field. Mode 1 copies the generated text to the system clipboard. Any other mode opens the
 * editing screen with that text. Copy and edit both require the activity's enabled flag and
 * non-empty output, and otherwise show a shared toast asking the user to try again later.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.solvalin.videoextract.ui.text.EditingCopyActivity
import com.solvalin.videoextract.ui.text.IntelligentCreationActivity

/**
 * 处理填入、复制、编辑按钮的点击
 */
class IntelligentClickListener(@JvmField val activity: IntelligentCreationActivity, @JvmField val mode: Int)
    : View.OnClickListener {
    override fun onClick(view: View) {
        activity.apply {
            // Only 0 and 1 are matched explicitly, so any other mode value, including negative
            // ones, falls through to edit.
            when (mode) {
                0 -> {

                    // An empty clipboard leaves the field unchanged rather than clearing it.
                    if (ClipboardUtils.clipboardText.length > 0) {
                        binding.edtText.setText(ClipboardUtils.clipboardText)
                    }
                }
                1 -> {

                    // Copying is refused while enabled is false or the output view is empty.
                    if (enabled && binding.viewText.text.isNotEmpty()) {
                        val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The text is trimmed before copying, so leading and trailing whitespace
                        // is not placed on the clipboard.
                        val clipData = ClipData.newPlainText(
                            "Label",
                            binding.viewText.text.toString().trim()
                        )
                        // 设置粘贴板内容
                        clipboardManager.setPrimaryClip(clipData)
                        // The one shared toast is reused: its text is replaced if it exists,
                        // otherwise it is created here. The later non-null assertions depend on
                        // this.
                        ToastUtils.toast?.apply { setText("成功复制到剪切板!") }
                            ?: kotlin.run {  ToastUtils.toast =  Toast.makeText(this, "成功复制到剪切板!", Toast.LENGTH_SHORT) }
                        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                        ToastUtils.toast!!.show()
                    } else {
                        ToastUtils.toast?.apply { setText("复制内容为空或正在创作中，请稍后再试！") }
                            ?: kotlin.run {  ToastUtils.toast =  Toast.makeText(this, "复制内容为空或正在创作中，请稍后再试！", Toast.LENGTH_LONG) }
                        // The offset is 64dp above the bottom in pixels, rounded, so on a density
                        // of 3.0 this gives 192.
                        ToastUtils.toast!!.setGravity(
                            Gravity.BOTTOM, 0, (resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                        )
                        ToastUtils.toast!!.show()
                    }
                }
                else -> { // 编辑
                    // This uses the same guard as copy, but the text is passed untrimmed.
                    if (enabled && binding.viewText.text.isNotEmpty()) {
                        val str = binding.viewText.text.toString()
                        val bundle = Bundle()
                        val intent = Intent(this, EditingCopyActivity::class.java)
                        // EditingCopyActivity receives the text under the key "type".
                        bundle.putString("type", str)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        ToastUtils.toast?.apply { setText("内容为空或正在创作中，请稍后再试！") }
                            ?: kotlin.run {  ToastUtils.toast =  Toast.makeText(this, "内容为空或正在创作中，请稍后再试！", Toast.LENGTH_LONG) }
                        ToastUtils.toast!!.setGravity(
                            Gravity.BOTTOM, 0, (resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                        )
                        ToastUtils.toast!!.show()
                    }
                }
            }
        }
    }
}
