package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Holds a value and a reusable keyframe data object that is refilled on each computeValue call.
 */
public class KeyframeValueHolder<T> {
    /**
     * The single keyframe instance is overwritten on every computeValue call; callers must not
     * keep it between calls.
     */
    public final KeyframeData<T> keyframe = new KeyframeData();

    @Nullable
    public T value = null;

    public KeyframeValueHolder() {
    }

    public KeyframeValueHolder(@Nullable StaticValue callback) {
        // The callback object itself is stored as the value through an unchecked cast; it is never
        // invoked.
        this.value = (T) callback;
    }

    /**
     * Returns the held value; subclasses may compute one from the keyframe data.
     */
    @Nullable
    public T getValue(KeyframeData<T> keyframe) {
        return value;
    }

    /**
     * Fills the shared keyframe data and returns getValue for it.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        keyframe.startFrame = startFrame;
        keyframe.endFrame = endFrame;
        keyframe.startValue = startValue;
        keyframe.endValue = endValue;
        keyframe.startProgress = linearKeyframeProgress;
        // endProgress receives the interpolated progress, not an end value.
        keyframe.endProgress = interpolatedKeyframeProgress;
        keyframe.progress = overallProgress;
        return getValue(keyframe);
    }
}
