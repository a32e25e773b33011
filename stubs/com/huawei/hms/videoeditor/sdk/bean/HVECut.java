// Stand-in of the HMS Video Editor SDK (not served): a crop as GL corners (0..1, origin at the
// bottom left).
package com.huawei.hms.videoeditor.sdk.bean;

public class HVECut {
    public float glLeftBottomX;
    public float glLeftBottomY;
    public float glRightTopX;
    public float glRightTopY;

    public HVECut(float glLeftBottomX, float glLeftBottomY, float glRightTopX, float glRightTopY) {
        this.glLeftBottomX = glLeftBottomX;
        this.glLeftBottomY = glLeftBottomY;
        this.glRightTopX = glRightTopX;
        this.glRightTopY = glRightTopY;
    }
}
