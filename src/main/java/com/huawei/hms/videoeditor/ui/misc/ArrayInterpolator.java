/*
 * Evaluates a ShapeValue for a keyframe pair. A registered value callback computes the result;
 * without one, the start value is held until progress reaches exactly 1.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.List;

public final class ArrayInterpolator extends KeyframeEvaluator {
    public ArrayInterpolator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Pair pair, float f) {
        ShapeValue shapeValue;
        KeyframeValueHolder<ShapeValue> holder = this.valueCallback;
        Object obj = pair.startValue;
        if (holder != null) {
            float floatValue = pair.startFrame;
            Float f2 = pair.endFrame;
            // A pair without an end frame reaches the callback with Float.MAX_VALUE as its end
            // frame, and a missing end value falls back to the start value.
            float floatValue2 = f2 == null ? Float.MAX_VALUE : f2.floatValue();
            ShapeValue startValue = (ShapeValue) obj;
            Object endValue = pair.endValue;
            shapeValue = holder.computeValue(floatValue, floatValue2, startValue, endValue == null ? startValue : (ShapeValue) endValue, f, getInterpolatedProgress(), progress);
        } else {
            // Without a callback there is no blending: at f 0.99 the start value comes back, and
            // only at f 1.0 with a non-null end value does the end value appear.
            if (f == 1.0f) {
                Object endValue = pair.endValue;
                if (endValue != null) {
                    return (ShapeValue) endValue;
                }
            }
            shapeValue = (ShapeValue) obj;
        }
        return shapeValue;
    }
}
