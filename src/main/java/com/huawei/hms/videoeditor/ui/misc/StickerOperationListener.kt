/*
 * Each call receives the StickerView and the MotionEvent for that touch stage. Both are nullable,
 * so implementations have to handle null.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.MotionEvent
import com.solvalin.videoextract.tools.sticker.StickerView

/**
 * What an icon of a sticker does while it is touched: down, each move, and the release.
 */
interface StickerOperationListener {
    fun onTouchDown(view: StickerView?, event: MotionEvent?)

    fun onTouchMove(view: StickerView?, event: MotionEvent?)

    fun onTouchUp(view: StickerView?, event: MotionEvent?)
}
