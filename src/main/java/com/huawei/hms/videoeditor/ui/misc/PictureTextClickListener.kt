/*
 * Handles clicks on the picture text screen, choosing the action by the mode fixed at
 * construction: mode 0 copies the trimmed feed text to the clipboard and shows a centered toast,
 * and any other mode saves the untrimmed text as a .doc file.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.solvalin.videoextract.ui.image.PictureTextActivity

/**
 * 图像文本监听器
 */
class PictureTextClickListener(
    @JvmField val activity: PictureTextActivity,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText(
                    "Label",
                    activity.binding.viewFeed.text.toString().trim()
                )
                cm.setPrimaryClip(mClipData)
                // Reuses one shared toast, creating it only on first use and otherwise replacing
                // its text, so repeated copies do not stack toasts.
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, "成功复制到剪切板!", Toast.LENGTH_SHORT)
                } else {
                    ToastUtils.toast?.setText("成功复制到剪切板!")
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
                return
            }

            else -> {
                activity.saveTextToFile(
                    activity.binding.viewFeed.text.toString(),
                    ".doc"
                )
                return
            }
        }
    }
}
