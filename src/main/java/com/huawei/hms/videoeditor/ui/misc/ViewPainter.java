/*
 * Base class for painters that draw onto a Canvas within given bounds; it also exposes the layer
 * value that the field holds.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class ViewPainter {
    public com.mosect.ashadow.a.a_2 layer;

    /**
     * Subclasses draw within the Rect they are given; the base class does not clip or check the
     * bounds.
     */
    public abstract void draw(Canvas canvas, Rect rect);

    public com.mosect.ashadow.a.a_2 getLayer() {
        return this.layer;
    }
}
