/*
 * Keyframe list for float values; createAnimation builds a new FloatAnimation over the stored list
 * on every call.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.List;

public final class FloatKeyframes extends SqlDao {
    public FloatKeyframes(ArrayList list) {
        super(0, list);
    }

    @Override
    public final Interpolator2<Float, Float> createAnimation() {
        return new FloatAnimation((List) this.target);
    }
}
