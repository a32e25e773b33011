/*
 * A StickerView listener whose callbacks all have empty bodies, so registering it turns every
 * sticker event into a no-op. The class and its methods are final, so they cannot be overridden.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.tools.sticker.StickerView

class StickerEventAdapter : StickerView.StickerListener {

    override fun onStickerAdded(
        sticker: StickerDrawableBase
    ) {
    }

    override fun onStickerTouched(
        sticker: StickerDrawableBase
    ) {
    }

    override fun onStickerDoubleClicked(
        sticker: StickerDrawableBase
    ) {
    }

    /**
     * Here and in onStickerDeleted the sticker parameter is nullable, and the empty body never
     * reads it.
     */
    override fun onStickerMoveStarted(sticker: StickerDrawableBase?) {
    }

    override fun onStickerFlipped(
        sticker: StickerDrawableBase
    ) {
    }

    override fun onStickerDeleted(
        sticker: StickerDrawableBase?
    ) {
    }

    override fun onStickerNothingSelected() {
    }

    override fun onStickerEdited(
        sticker: StickerDrawableBase
    ) {
    }

    override fun onStickerRemoved(sticker: StickerDrawableBase) {
    }

    override fun onStickerMoveEnded(sticker: StickerDrawableBase) {
    }

}
