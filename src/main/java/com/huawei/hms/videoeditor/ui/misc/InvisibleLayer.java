/*
 * An AnimationHost layer that reports empty bounds and paints nothing, while the base class still
 * runs its own bounds step.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class InvisibleLayer extends AnimationHost {
    public InvisibleLayer(DrawingContext drawingContext, LayerModel layerModel) {
        super(drawingContext, layerModel);
    }
    
    @Override
    public final void clearBounds(RectF outputRect, Matrix matrix, boolean extraMargins) {
        // The superclass computation still runs, but its result is discarded by zeroing the
        // rectangle.
        super.clearBounds(outputRect, matrix, extraMargins);
        outputRect.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
    
    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int alpha) {
    }
}
