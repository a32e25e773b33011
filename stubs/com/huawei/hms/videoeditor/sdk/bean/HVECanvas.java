// Stand-in of the HMS Video Editor SDK (not served): the background behind a clip.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVECanvas {
    private final HVEColor color;

    public HVECanvas(HVEColor color) {
        this.color = color;
    }

    public HVEColor getColor() {
        return color;
    }
}
