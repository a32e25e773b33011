/*
 * Reopens text editing when a sticker is released. Touch-up passes the current text sticker's text
 * and the activity's colour to an AddTextDialog. Its input listener replaces that sticker with a
 * newly laid-out one in the entered colour and copies the old matrix onto it, which keeps position
 * and rotation.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.text.Layout
import android.view.MotionEvent
import com.solvalin.videoextract.tools.sticker.StickerView
import com.solvalin.videoextract.ui.video.VideoAddTextActivity

class StickerTextEditListener(private val activity: VideoAddTextActivity) : StickerOperationListener {
    override fun onTouchUp(sticker: StickerView?, event: MotionEvent?) {
        // Assumes the sticker view is non-null and its current sticker is a TextStickerDrawable;
        // otherwise the cast or !! throws.
        val item = sticker!!.currentSticker as TextStickerDrawable
        val text = item.text!!
        val textColor = activity.textColor
        val inputListener = StickerTextUpdater(sticker, activity)
        AddTextDialog(activity, text, textColor, inputListener)
    }
    override fun onTouchMove(sticker: StickerView?, event: MotionEvent?) {}
    override fun onTouchDown(sticker: StickerView?, event: MotionEvent?) {}

    // 内部类实现文本更新逻辑
    private class StickerTextUpdater(
        private val sticker: StickerView?,
        private val activity: VideoAddTextActivity
    ) : AddTextDialog.InputListener {
        override fun onTextEntered(color: Int, text: String) {
            // 移除原贴纸并添加新贴纸
            val currentSticker = sticker!!.currentSticker as TextStickerDrawable?
            activity.textColor = color
            val textStickerDrawable = TextStickerDrawable(
                activity, text,
                activity.screenWidth - activity.deleteIconId
            )
            textStickerDrawable.textPaint.color = color
            textStickerDrawable.alignment = Layout.Alignment.ALIGN_NORMAL
            textStickerDrawable.widthDirty = false
            textStickerDrawable.updateLayout()
            // The old drawable stays in currentSticker after removal, so its matrix can still be
            // copied onto the new one once that is added.
            sticker.remove(currentSticker)
            sticker.addSticker(textStickerDrawable)
            // 继承原位置和角度
            val k1 = currentSticker!!.matrix
            textStickerDrawable.matrix.set(k1)
            sticker.invalidate()
        }
    }
}
