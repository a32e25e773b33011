/*
 * Handles sticker touch callbacks, but only touch-up does anything. The stored mode decides
 * whether that touch mirrors the current sticker horizontally or removes it from the StickerView.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.MotionEvent;

import com.solvalin.videoextract.tools.sticker.StickerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class carries several unrelated behaviours; mode selects between them. onTouchUp treats
 * 0 specially.
 */
public final class StickerTouchHelper implements StickerOperationListener {
    // Selects which of the merged behaviours this instance provides.
    public int mode;

    public StickerTouchHelper() {
        // The default mode 3 is nonzero, so a helper built without arguments flips the sticker on
        // touch-up.
        mode = 3;
    }

    public StickerTouchHelper(int mode) {
        this.mode = mode;
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        // This fails at once on a null view, before any field of it is read.
        Intrinsics.checkNotNull(stickerView);
        if (mode != 0) {
            StickerDrawableBase resource = stickerView.currentSticker;
            if (resource != null) {
                // The pivot is the sticker's centre in its own coordinates; for example, a 200x100
                // sticker flips about (100, 50).
                stickerView.midPoint.set((((float) resource.getWidth()) * 1.0f) / 2.0f, (((float) resource.getHeight()) * 1.0f) / 2.0f);
                // preScale applies the mirror before the existing transform, so the flip happens
                // in sticker-local space around that centre.
                resource.matrix.preScale(-1.0f, 1.0f, stickerView.midPoint.x, stickerView.midPoint.y);
                // The flag tracks the mirrored state, and a second flip restores the original
                // orientation.
                resource.flipped = !resource.flipped;
                StickerView.StickerListener listener = stickerView.stickerListener;
                if (listener != null) {
                    listener.onStickerFlipped(resource);
                }
                // Redraw so the changed matrix becomes visible.
                stickerView.invalidate();
            }
        } else {
            // Mode 0 removes whichever sticker is current instead of flipping it.
            stickerView.remove(stickerView.currentSticker);
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
    }
}
