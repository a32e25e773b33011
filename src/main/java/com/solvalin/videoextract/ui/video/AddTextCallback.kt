package com.solvalin.videoextract.ui.video

import android.text.Layout
import com.huawei.hms.videoeditor.ui.misc.b1
import com.huawei.hms.videoeditor.ui.misc.c31

class AddTextCallback(val mainActivity: VideoAddTextActivity) : b1.a {
    override fun a(inputText: Int, lastText: String) {
        // The Int becomes the text colour and is kept in textColor; the String goes to c31
        // unchanged.
        val mText: Int = inputText
        val mColorCode: String = lastText
        mainActivity.textColor = mText
        val textSticker = c31(
            mainActivity, mColorCode, mainActivity.screenWidth - mainActivity.deleteIconId - 60
        )
        textSticker.q.color = mText
        textSticker.s = Layout.Alignment.ALIGN_NORMAL
        textSticker.m = false
        textSticker.j()
        mainActivity.binding.stickerView.addSticker(textSticker)
    }
}
