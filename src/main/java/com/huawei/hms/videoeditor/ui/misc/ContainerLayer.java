/*
 * A layer whose whole content is one group built from its model's shapes; bounds, drawing and
 * key-path lookup are handed to that group. Font and property providers come from this layer's
 * model, falling back to the enclosing composition's model when unset.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends AnimationHost {
    public final ContentGroup container;
    public final CompositionLayer parentComposition;

    public ContainerLayer(RequestResult requestResult, DrawingContext drawingContext, CompositionLayer composition, LayerModel layer) {
        super(drawingContext, layer);
        this.parentComposition = composition;
        // Wraps the model's shapes in a group named __container, owned by this layer.
        this.container = new ContentGroup(drawingContext, this, new ShapeGroup("__container", layer.shapes, false), requestResult);
        // Both content lists are empty, so the group is given no contents beside its own.
        this.container.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // The base call runs first, then the group writes its bounds into the same rectF using
        // this layer's boundsMatrix rather than the incoming matrix.
        this.container.getBounds(rectF, this.boundsMatrix, z);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, Matrix matrix, int i) {
        // Only the group is drawn; the matrix and int pass through unchanged.
        this.container.draw(canvas, matrix, i);
    }

    @Override
    @Nullable
    public final HmacSigner getFontProvider() {
        HmacSigner hmacSigner = this.layerModel.fontProvider;
        // Null at both levels yields null, hence @Nullable.
        return hmacSigner != null ? hmacSigner : this.parentComposition.layerModel.fontProvider;
    }

    @Override
    @Nullable
    public final PropertyProvider getPropertyProvider() {
        PropertyProvider propertyProvider = this.layerModel.propertyProvider;
        return propertyProvider != null ? propertyProvider : this.parentComposition.layerModel.propertyProvider;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList list, KeyPath currentKeyPath) {
        // Key-path matching is resolved entirely by the group.
        this.container.resolveKeyPath(keyPath, depth, list, currentKeyPath);
    }
}
