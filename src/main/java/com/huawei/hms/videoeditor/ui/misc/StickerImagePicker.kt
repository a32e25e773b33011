/*
 * On touch-up, removes the touched sticker and opens a content picker for any image type under
 * request code 521; touch-down and touch-move do nothing.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.view.MotionEvent
import com.solvalin.videoextract.tools.sticker.StickerView
import com.solvalin.videoextract.ui.video.VideoAddSrcActivity

class StickerImagePicker(@JvmField val activity: VideoAddSrcActivity) : StickerOperationListener {
    override fun onTouchUp(stickerView: StickerView?, event: MotionEvent?) {
        // The cast throws if the current sticker is not a StickerImage.
        stickerView!!.remove(stickerView.currentSticker as StickerImage)
        val i =Intent(Intent.ACTION_GET_CONTENT)
        i.type = "image/*"
        activity.startActivityForResult(i,521)
    }

    override fun onTouchDown(stickerView: StickerView?, event: MotionEvent?) {

    }

    override fun onTouchMove(stickerView: StickerView?, event: MotionEvent?) {

    }
}
