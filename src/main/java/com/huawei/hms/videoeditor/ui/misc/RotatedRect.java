/*
 * Pairs a rectangle with a rotation angle and an axis-aligned area, rotating about the rectangle's
 * center with an Android Matrix. The constructor maps the area's corners into the rectangle's
 * unrotated frame. When not every area corner lies inside the rectangle, boundingBox is recomputed
 * as the axis-aligned box around the rectangle's corners rotated by the angle.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Arrays;

public final class RotatedRect {

    // original bounds and rotation
    public final RectF originalBounds;
    public float rotation;

    // rotated bounds
    public float[] corners;
    public RectF boundingBox;


    public RotatedRect(float angle, RectF rect, RectF area) {
        rotation = angle;
        originalBounds = new RectF(rect);
        boundingBox = new RectF(area);
        // corners holds the area's four corners as eight x,y values and is then rotated by
        // -rotation in place.
        corners = RectUtils.toCorners(boundingBox);
        // transform corners back to the original bounds
        Matrix matrix = createInverseMatrix();
        matrix.mapPoints(corners);
        if (!contains(boundingBox, originalBounds)) {
            updateBoundingBox();
        }
    }


    /**
     * Despite the parameter names, this tests whether every corner of container lies inside
     * element, using RectUtils.containsPoint.
     */
    public static boolean contains(RectF container, RectF element) {
        float[] corners = RectUtils.toCorners(container);
        // Corners are four x,y pairs, so i steps by 2 and the last pair starts at index 6.
        for (int i = 0; i < 8; i += 2) {
            if (!RectUtils.containsPoint(element, corners[i], corners[i + 1])) {
                return false;
            }
        }
        return true;
    }


    public Matrix createInverseMatrix() {
        Matrix matrix = new Matrix();
        matrix.setRotate(-rotation, originalBounds.centerX(), originalBounds.centerY());
        return matrix;
    }

    public Matrix createRotationMatrix() {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation, originalBounds.centerX(), originalBounds.centerY());
        return matrix;
    }


    public void updateBoundingBox() {
        // fillCorners overwrites corners with originalBounds' corners, replacing the values mapped
        // in the constructor. Only the copy is rotated, so corners keeps the unrotated points.
        RectUtils.fillCorners(originalBounds, corners);
        Matrix rotation = createRotationMatrix();
        float[] values = Arrays.copyOf(corners, 8);
        rotation.mapPoints(values);
        // calculate the bounding rectangle of these rotated corners
        RectF boundingBox = new RectF(
                Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
        // Example: bounds 0,0,10,10 at 45 degrees about 5,5 puts the corners about 7.07 from the
        // center on the axes, giving roughly -2.07,-2.07,12.07,12.07; at 90 degrees the box stays
        // 0,0,10,10.
        for (int i = 0; i < values.length; i += 2) {
            float x = values[i];
            float y = values[i + 1];
            boundingBox.left = x < boundingBox.left ? x : boundingBox.left;
            boundingBox.top = y < boundingBox.top ? y : boundingBox.top;
            boundingBox.right = x > boundingBox.right ? x : boundingBox.right;
            boundingBox.bottom = y > boundingBox.bottom ? y : boundingBox.bottom;
        }
        // After the min/max loop the edges are already ordered; sort only swaps left/right or
        // top/bottom if they are reversed.
        boundingBox.sort();
        this.boundingBox = boundingBox;
    }

}
