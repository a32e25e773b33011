/*
 * Forwards the scale icon's touches to its StickerView: moves drive zoomAndRotateCurrentSticker,
 * and release reports the selected sticker as edited.
 */
package com.solvalin.videoextract.tools.sticker

import android.view.MotionEvent
import com.huawei.hms.videoeditor.ui.misc.StickerOperationListener

/**
 * The scale icon: dragging it scales and turns the selected sticker about its centre.
 */
class ScaleIconEvent : StickerOperationListener {
    /**
     * Nothing is needed on down, because the view has already cleared its zoom baseline and the
     * first move only sets it.
     */
    override fun onTouchDown(view: StickerView?, event: MotionEvent?) {}

    override fun onTouchMove(view: StickerView?, event: MotionEvent?) {
        if (view != null && event != null) view.zoomAndRotateCurrentSticker(event)
    }

    override fun onTouchUp(view: StickerView?, event: MotionEvent?) {
        view?.currentSticker?.let { view.stickerListener?.onStickerEdited(it) }
    }
}
