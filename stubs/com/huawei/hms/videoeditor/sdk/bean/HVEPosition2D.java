// Stand-in of the HMS Video Editor SDK (not served): a point on the canvas.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVEPosition2D {
    public float xPos;
    public float yPos;

    public HVEPosition2D(float xPos, float yPos) {
        this.xPos = xPos;
        this.yPos = yPos;
    }
}
