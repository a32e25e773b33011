/*
 * Reads the primary clip through the application context's clipboard service and returns its first
 * item's text only when it mixes character kinds. The text is checked twice in order: first
 * whether every character is a letter, then whether every character is a digit.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ClipboardManager
import android.content.Context
import com.solvalin.videoextract.base.BaseApplication

object ClipboardUtils {
    // Text of the first clip item, or "" when there is none or it is made only of letters or only of digits
    @JvmStatic
    val clipboardText: String
        get() {
            // The !! throws a NullPointerException if the application provider has no context yet.
            val systemService = BaseApplication.instanceProvider
                .getContext()!!
                .getSystemService(Context.CLIPBOARD_SERVICE)
            val clipboardManager = systemService as ClipboardManager
            val primaryClip = clipboardManager.primaryClip
            // A missing clip and a clip with zero items both return early.
            if (primaryClip == null || primaryClip.itemCount <= 0) return ""
            val beforeText = primaryClip.getItemAt(0).text.toString()
            var flag = 1
            var i = 0
            // The loop clears flag at the first non-letter. An empty text keeps flag at 1, so the
            // code falls through to the final return of "".
            while (true) {
                if (i >= beforeText.length) break
                if (!beforeText[i].isLetter()) {
                    flag = 0
                    break
                }
                i++
            }
            // Only text that fails the letter test gets the digit test. For example, "abc" returns
            // "", "123" returns "", and "ab12" is returned unchanged.
            if (flag == 0) {
                flag = 1
                for (element in beforeText.indices) {
                    if (!beforeText[element].isDigit()) {
                        flag = 0
                        break
                    }
                }
                return if (flag != 0) "" else primaryClip.getItemAt(0).text.toString()
            }
            return ""
        }
}
