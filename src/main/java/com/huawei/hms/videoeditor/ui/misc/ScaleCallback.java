/*
 * Keeps a layer's visible flag in step with its visibility animation and redraws only when that
 * flag flips.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class ScaleCallback implements Interpolator2.Callback {
    public final AnimatedLayer target;

    public ScaleCallback(AnimatedLayer layer) {
        this.target = layer;
    }

    @Override
    public final void onScaleChanged() {
        AnimatedLayer layer = this.target;
        // The test is exact: any value short of 1.0, such as 0.999, counts as not visible.
        boolean z = layer.visibilityAnimation.currentValue() == 1.0f;
        if (z != layer.visible) {
            layer.visible = z;
            layer.drawable.invalidateSelf();
        }
    }
}
