/*
 * Draws a solid-color rectangle layer whose size and color come from the layer model. getBounds
 * maps the model rectangle through the inherited bounds matrix. drawLayer maps the four corners
 * through the matrix it is given and fills the resulting quadrilateral as a path. The paint alpha
 * combines the color's own alpha, the transform opacity in percent and the alpha passed in. A
 * value callback for one key sets an animated color filter that is applied to the paint at draw
 * time.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public final class ColorRectLayer extends AnimationHost {
    public final RectF rect = new RectF();
    public final LayerPaint paint = new LayerPaint();
    /**
     * Four x,y corner pairs, filled clockwise from the origin and reused on every draw.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final LayerModel layer;
    @Nullable
    public ValueCallbackAnimation colorFilterAnimation;

    public ColorRectLayer(DrawingContext drawingContext, LayerModel layerModel) {
        super(drawingContext, layerModel);
        this.layer = layerModel;
        // Alpha starts at zero and drawLayer sets it before each draw.
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layerModel.solidColor);
    }

    @Override
    public final void addValueCallback(@Nullable KeyframeValueHolder keyframeValueHolder, Object obj) {
        super.addValueCallback(keyframeValueHolder, obj);
        // Only the scratchFilter key touches the color filter; a null holder removes the
        // animation.
        if (obj == StyleDefaults.scratchFilter) {
            if (keyframeValueHolder == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ValueCallbackAnimation<>(keyframeValueHolder, null);
            }
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        this.rect.set(0.0f, 0.0f, this.layer.solidWidth, this.layer.solidHeight);
        // The rectangle is mapped through the superclass bounds matrix, so the caller receives the
        // transformed extent rather than the raw width and height.
        this.boundsMatrix.mapRect(this.rect);
        rectF.set(this.rect);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        Interpolator2<Integer, Integer> opacityAnimation;
        int intValue;
        int alpha = Color.alpha(this.layer.solidColor);
        // A fully transparent model color draws nothing, so the opacity lookup and the path
        // building are skipped.
        if (alpha == 0) {
            return;
        }
        float percent = 100;
        opacityAnimation = this.transform.opacity;
        if (opacityAnimation == null) {
            // With no opacity animation the layer counts as fully opaque, 100 percent.
            intValue = 100;
        } else {
            intValue = opacityAnimation.getValue().intValue();
        }
        // All three factors are scaled to the 0–1 range and multiplied. For example, color alpha
        // 128, opacity 50 and i 255 give 128/255 × 0.5 × 1 × 255 = 64.
        int paintAlpha = (int) ((((alpha / 255.0f) * intValue) / percent) * (i / 255.0f) * 255.0f);
        this.paint.setAlpha(paintAlpha);
        ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        // A product that truncates to 0 skips drawing.
        if (paintAlpha > 0) {
            float[] corners = this.points;
            corners[0] = 0.0f;
            corners[1] = 0.0f;
            LayerModel layerModel = this.layer;
            corners[2] = layerModel.solidWidth;
            corners[3] = 0.0f;
            corners[4] = corners[2];
            corners[5] = layerModel.solidHeight;
            corners[6] = 0.0f;
            corners[7] = corners[5];
            // The corners are mapped individually because a rotating or skewing matrix turns the
            // rectangle into a general quadrilateral, which a path can fill and an axis-aligned
            // rect cannot.
            matrix.mapPoints(corners);
            this.path.reset();
            this.path.moveTo(corners[0], corners[1]);
            this.path.lineTo(corners[2], corners[3]);
            this.path.lineTo(corners[4], corners[5]);
            this.path.lineTo(corners[6], corners[7]);
            this.path.lineTo(corners[0], corners[1]);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }
}
