// Stand-in of the HMS Video Editor SDK (not served): the output size asked of an export; the
// stand-in copies the source, so it is only kept.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVEVideoProperty {
    private final int width;
    private final int height;

    public HVEVideoProperty(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
