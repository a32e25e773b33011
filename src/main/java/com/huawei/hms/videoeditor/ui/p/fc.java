package com.huawei.hms.videoeditor.ui.p;

import java.util.List;

/**
 * Keyframe animation for integer values; a value callback, when set, may supply the value instead.
 */
public final class fc extends h50 {
    /**
     * Instantiates a new integer keyframe animation.
     *
     * @param keyframes the keyframes
     */
    public fc(List keyframes) {
        super(keyframes);
    }

    /**
     * Interpolates the integer value of a keyframe.
     *
     * @param keyframe   the keyframe
     * @param floatValue the progress within the keyframe
     * @return the int
     */
    public final int l(g50<Integer> keyframe, float floatValue) {
        // Both end values are required, so a keyframe missing either fails instead of producing a
        // value.
        if (keyframe.b == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        n90<Integer> valueCallback = this.e;
        Integer startValue = keyframe.b;
        if (valueCallback != null) {
            Integer value = valueCallback.b(keyframe.g, keyframe.h,
                startValue, keyframe.c, floatValue, e(), d);
            // A null result from the callback falls back to interpolation below.
            if (value != null) {
                return value;
            }
        }
        // Progress goes through ub0.b with bounds 0 and 1 before interpolating between start and
        // end.
        return tf1.h0(ub0.b(floatValue, 0f, 1f),
            startValue, keyframe.c.intValue());
    }

    @Override
    public final Object g(g50 keyframe, float keyframeProgress) {
        return l(keyframe, keyframeProgress);
    }
}
