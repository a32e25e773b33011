/*
 * A sticker drawable that is also its own touch listener. It passes each down, move and up event
 * unchanged to the listener field, and events are ignored while that field is null.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import com.solvalin.videoextract.tools.sticker.StickerView

class StickerTouchDelegate(@JvmField val stickerType: Int, drawable: Drawable?) : BaseStickerDrawable(drawable), StickerOperationListener {

    @JvmField
    var listener: StickerOperationListener? = null

    @JvmField
    var lastTouchX: Float = 0f
    @JvmField
    var lastTouchY: Float = 0f
    @JvmField
    val touchSlop: Float = 30f

    override fun onTouchDown(view: StickerView?, event: MotionEvent?) {

        listener?.onTouchDown(view, event)


    }

    override fun onTouchMove(view: StickerView?, event: MotionEvent?) {

        listener?.onTouchMove(view, event)

    }

    override fun onTouchUp(view: StickerView?, event: MotionEvent?) {

        listener?.onTouchUp(view, event)

    }

    /**
     * Returns 0 whatever stickerType the instance was built with.
     */
    override fun getType(): Int {
        return 0
    }
}
