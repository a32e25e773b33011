/*
 * Collects shared constants as interface fields: a default typeface, a 1x1 ALPHA_8 bitmap, boxed
 * Integer and Float values, PointF, ScaleXY and ColorFilter instances, an empty Integer array and
 * the dynamic_text tag. Interface fields are implicitly public static final, so each object is
 * created once when the interface is initialized and shared by every user. final fixes only the
 * reference; the PointF and ScaleXY objects stay mutable.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;
import com.airbnb.lottie.value.ScaleXY;

public interface StyleDefaults {
    static final Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * The smallest possible bitmap, one byte per pixel, created during interface initialization.
     */
    static final Bitmap blankBitmap = Bitmap.createBitmap(1,1, Bitmap.Config.ALPHA_8);

    /**
     * Pre-boxed values let callers pass an Integer or Float without boxing at each use.
     */
    static final Integer INT_1 = 1;
    static final Integer INT_2 = 2;
    static final Integer INT_3 = 3;
    static final Integer INT_4 = 4;
    static final Integer INT_5 = 5;
    static final Float FLOAT_1 = 1.0f;
    static final Float FLOAT_2 = 2.0f;
    static final Float FLOAT_3 = 3.0f;
    static final Float FLOAT_4 = 4.0f;
    static final Float FLOAT_5 = 5.0f;
    static final Float FLOAT_6 = 6.0f;
    static final Float FLOAT_7 = 7.0f;
    static final Float FLOAT_8 = 8.0f;
    static final Float FLOAT_9 = 9.0f;
    static final Float FLOAT_10 = 10.0f;
    static final Float FLOAT_11 = 11.0f;
    static final Float FLOAT_12 = 12.0f;
    static final Float FLOAT_12_1 = 12.1f;
    static final Float FLOAT_13 = 13.0f;
    static final Float FLOAT_14 = 14.0f;
    static final Float FLOAT_15 = 15.0f;
    static final Float FLOAT_16 = 16.0f;
    static final Float FLOAT_17 = 17.0f;
    static final Float FLOAT_18 = 18.0f;

    /**
     * These aliases reference the same Float objects, so FLOAT_15_SECOND == FLOAT_15 holds by
     * identity.
     */
    static final Float FLOAT_15_SECOND = FLOAT_15;
    static final Float FLOAT_16_SECOND = FLOAT_16;
    static final Float FLOAT_17_SECOND = FLOAT_17;


    /**
     * The same mutable instances are shared by all users, so anything written into one is seen by
     * every other user.
     */
    final static PointF scratchPointA = new PointF();
    final static PointF scratchPointB = new PointF();
    final static PointF scratchPointC = new PointF();
    final static PointF scratchPointD = new PointF();
    final static PointF scratchPointE = new PointF();
    final static ScaleXY scratchTool = new ScaleXY();

    final static ColorFilter scratchFilter = new ColorFilter();

    /**
     * FLOAT_0, FLOAT_0_SECOND and FLOAT_0_THIRD are one and the same object.
     */
    final static Float FLOAT_0 = 0f;
    final static Float FLOAT_0_SECOND = FLOAT_0;
    final static Float FLOAT_0_THIRD = FLOAT_0_SECOND;

    /**
     * A zero-length array has no elements to change, so one instance can be handed to every
     * caller.
     */
    final static Integer[] emptyIntegerArray = new Integer[0];

    static String dynamicTag(){
        return "dynamic_text";
    }


    /**
     * Set from dynamicTag during interface initialization, so it always equals dynamic_text.
     */
    final static String DYNAMIC_TAG = dynamicTag();
}
