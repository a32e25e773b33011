/*
 * Turns the colour and text entered in a dialog into a text sticker and adds it to the activity's
 * sticker view, sized to leave room beside the delete icon.
 */
package com.solvalin.videoextract.ui.video

import android.text.Layout
import com.huawei.hms.videoeditor.ui.misc.AddTextDialog
import com.huawei.hms.videoeditor.ui.misc.TextStickerDrawable

class AddTextCallback(val mainActivity: VideoAddTextActivity) : AddTextDialog.InputListener {
    override fun onTextEntered(inputText: Int, lastText: String) {
        // The Int becomes the text colour and is kept in textColor; the String goes to TextStickerDrawable
        // unchanged.
        val mText: Int = inputText
        val mColorCode: String = lastText
        mainActivity.textColor = mText
        // Example: a 1080 px screen with a 72 px delete icon gives 1080 - 72 - 60 = 948 px of
        // width. deleteIconId is filled in initData, so it is 0 until that runs.
        val textSticker = TextStickerDrawable(
            mainActivity, mColorCode, mainActivity.screenWidth - mainActivity.deleteIconId - 60
        )
        textSticker.textPaint.color = mText
        textSticker.alignment = Layout.Alignment.ALIGN_NORMAL
        textSticker.widthDirty = false
        textSticker.updateLayout()
        mainActivity.binding.stickerView.addSticker(textSticker)
    }
}
