/*
 * Mutable pair of float width and height, 1x1 by default, printed as width "x" height, e.g.
 * "2.0x3.5".
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class SizeF {
    public float width;
    public float height;

    @Override
    public final String toString() {
        String string = this.width + "x" + this.height;
        return string;
    }
    
    public SizeF() {
        this(1.0f, 1.0f);
    }
    
    public SizeF(final float width, final float height) {
        super();
        this.width = width;
        this.height = height;
    }
}
