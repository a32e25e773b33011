/*
 * Produces the outline path of a rounded rectangle from animated position (its center), size and
 * corner radius, and caches that path until one of the animations changes. The constructor
 * registers the three animations with the host and listens to them; onValueChanged marks the cache
 * stale and invalidates the drawing context so the next getPath rebuilds. setContents gathers
 * sibling shape groups of type 1, which reshape the finished path, and a roundness modifier used
 * as a fallback radius.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectContent implements Interpolator2.AnimationListener, KeyPathTarget, PathProvider {
    public final FloatAnimation cornerRadiusAnimation;

    @Nullable
    public Interpolator2<Float, Float> cornerRadiusValue = null;
    public final boolean hidden;
    public final DrawingContext lottieDrawable;
    public final String name;
    public final Interpolator2<?, PointF> positionAnimation;
    /**
     * True while path matches the current animation values; getPath rebuilds only when it is
     * false.
     */
    public boolean pathDirty;

    public final Path path = new Path();
    public final AnimatableShapeData pathModifiers = new AnimatableShapeData();
    public final RectF rect = new RectF();
    public final Interpolator2<?, PointF> sizeAnimation;

    public RoundedRectContent(DrawingContext drawingContext, AnimationHost animationHost, RectShapeSpec rectShapeSpec) {
        this.name = rectShapeSpec.name;
        this.hidden = rectShapeSpec.hidden;
        this.lottieDrawable = drawingContext;
        this.positionAnimation = rectShapeSpec.position.createAnimation();
        this.sizeAnimation = rectShapeSpec.size.createAnimation();
        Interpolator2<Float, Float> a2 = rectShapeSpec.cornerRadius.createAnimation();
        this.cornerRadiusAnimation = (FloatAnimation) a2;
        animationHost.addAnimation(this.positionAnimation);
        animationHost.addAnimation(this.sizeAnimation);
        animationHost.addAnimation(a2);
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
        a2.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Clearing the flag makes the next getPath rebuild, and invalidateSelf asks for a redraw
        // so the new shape is used.
        this.pathDirty = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        int i = 0;
        while (true) {
            ArrayList arrayList = (ArrayList) list;
            if (i < arrayList.size()) {
                Content content = (Content) arrayList.get(i);
                // Only ShapeGroup entries of type 1 become path modifiers and get this as
                // listener; with several RoundedCornerModifier entries the last one wins.
                if ((content instanceof ShapeGroup) && ((ShapeGroup) content).type == 1) {
                    ShapeGroup shapeGroup = (ShapeGroup) content;
                    this.pathModifiers.shapes.add(shapeGroup);
                    shapeGroup.addListener(this);
                } else if (content instanceof RoundedCornerModifier) {
                    this.cornerRadiusValue = ((RoundedCornerModifier) content).roundness;
                }
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPathSpec keyPathSpec, int i, ArrayList arrayList, KeyPathSpec keyPathSpec2) {
        MathUtils.resolveKeyPath(keyPathSpec, i, arrayList, keyPathSpec2, this);
    }

    @Override
    public final void addValueCallback(@Nullable KeyframeValueHolder keyframeValueHolder, Object obj) {
        // Identity comparison with the shared key objects picks the target: D goes to size, E to
        // position, F to corner radius, and any other key is ignored.
        if (obj == StyleDefaults.scratchPointD) {
            this.sizeAnimation.setValueCallback(keyframeValueHolder);
        } else if (obj == StyleDefaults.scratchPointE) {
            this.positionAnimation.setValueCallback(keyframeValueHolder);
        } else if (obj == StyleDefaults.scratchPointF) {
            this.cornerRadiusAnimation.setValueCallback(keyframeValueHolder);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // A hidden shape yields a reset, empty path, which is cached like any other result.
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        if (this.hidden) {
            this.pathDirty = true;
            return this.path;
        }
        PointF f = this.sizeAnimation.getValue();
        // Size holds full width and height, so halves are taken to measure out from the center.
        float f2 = f.x / 2.0f;
        float f3 = f.y / 2.0f;
        FloatAnimation floatAnimation = this.cornerRadiusAnimation;
        float l = floatAnimation == null ? 0.0f : floatAnimation.getFloatValue();
        // A corner radius that evaluates to exactly 0 falls back to the modifier's roundness, or
        // stays 0 when there is no modifier.
        if (l == 0.0f) {
            Interpolator2<Float, Float> interpolator2 = this.cornerRadiusValue;
            l = interpolator2 != null ? interpolator2.getValue().floatValue() : 0.0f;
        }
        // The radius is clamped to the smaller half-extent so corner arcs cannot overlap, e.g.
        // size 100x40 gives halves 50 and 20, so radius 30 becomes 20 while radius 8 stays 8.
        float min = Math.min(f2, f3);
        if (l <= min) {
            min = l;
        }
        PointF f5 = this.positionAnimation.getValue();
        // The outline starts on the right edge just below the top corner and runs clockwise with y
        // pointing down: right edge, bottom-right arc, bottom edge, bottom-left arc, left edge,
        // top-left arc, top edge, top-right arc, then close.
        this.path.moveTo(f5.x + f2, (f5.y - f3) + min);
        this.path.lineTo(f5.x + f2, (f5.y + f3) - min);
        // Each arc uses a square of side 2 * radius set into its corner and sweeps 90 degrees; a
        // zero radius skips all arcs and leaves sharp corners.
        if (min > 0.0f) {
            float f6 = f5.x + f2;
            float f7 = min * 2.0f;
            float f8 = f5.y + f3;
            this.rect.set(f6 - f7, f8 - f7, f6, f8);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((f5.x - f2) + min, f5.y + f3);
        if (min > 0.0f) {
            float f9 = f5.x - f2;
            float f10 = f5.y + f3;
            float f11 = min * 2.0f;
            this.rect.set(f9, f10 - f11, f9 + f11, f10);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(f5.x - f2, (f5.y - f3) + min);
        if (min > 0.0f) {
            float f12 = f5.x - f2;
            float f13 = f5.y - f3;
            float f14 = min * 2.0f;
            this.rect.set(f12, f13, f12 + f14, f13 + f14);
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((f5.x + f2) - min, f5.y - f3);
        if (min > 0.0f) {
            float f15 = f5.x + f2;
            float f16 = f15 - (min * 2.0f);
            float f17 = f5.y - f3;
            this.rect.set(f16, f17, f15, (min * 2.0f) + f17);
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // Modifiers run on the closed path before it is marked as cached.
        this.pathModifiers.applyToPath(this.path);
        this.pathDirty = true;
        return this.path;
    }
}
