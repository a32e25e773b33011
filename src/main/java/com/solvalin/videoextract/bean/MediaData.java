/*
 * Holds one clip's crop settings as plain fields. getCut turns the four GL corner values into the
 * HVECut the editor SDK takes. The two setRotation overloads let int and float degrees both land
 * in the one float field.
 */
package com.solvalin.videoextract.bean;

import com.huawei.hms.videoeditor.sdk.bean.HVECut;

/**
 * Crop state of a clip: its path and trims, its rotation in degrees and its crop as GL corners
 * (0..1, origin at the bottom left; all four 0 means no crop).
 */
public class MediaData {
    private String path;
    private long cutTrimIn;
    private long cutTrimOut;
    private float rotation;
    private float glLeftBottomX;
    private float glLeftBottomY;
    private float glRightTopX;
    private float glRightTopY;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCutTrimIn() {
        return cutTrimIn;
    }

    public void setCutTrimIn(long cutTrimIn) {
        this.cutTrimIn = cutTrimIn;
    }

    public long getCutTrimOut() {
        return cutTrimOut;
    }

    public void setCutTrimOut(long cutTrimOut) {
        this.cutTrimOut = cutTrimOut;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Widens the int to float, e.g. 90 is stored as 90.0f.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public float getGlLeftBottomX() {
        return glLeftBottomX;
    }

    public void setGlLeftBottomX(float glLeftBottomX) {
        this.glLeftBottomX = glLeftBottomX;
    }

    public float getGlLeftBottomY() {
        return glLeftBottomY;
    }

    public void setGlLeftBottomY(float glLeftBottomY) {
        this.glLeftBottomY = glLeftBottomY;
    }

    public float getGlRightTopX() {
        return glRightTopX;
    }

    public void setGlRightTopX(float glRightTopX) {
        this.glRightTopX = glRightTopX;
    }

    public float getGlRightTopY() {
        return glRightTopY;
    }

    public void setGlRightTopY(float glRightTopY) {
        this.glRightTopY = glRightTopY;
    }

    /** The crop as the SDK takes it. */
    public HVECut getCut() {
        // Arguments run left-bottom x, y, then right-top x, y. The floats are passed by value, so
        // later setter calls do not change a cut already returned. With no crop, this gives
        // HVECut(0, 0, 0, 0).
        return new HVECut(glLeftBottomX, glLeftBottomY, glRightTopX, glRightTopY);
    }
}
