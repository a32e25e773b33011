/*
 * Holds only static size math; the private constructor keeps it from being instantiated.
 */
package com.huawei.hms.videoeditor.ui.misc;

/** Size arithmetic of the crop screen. */
public final class RotatedFit {
    private RotatedFit() {
    }

    /**
     * Size, width first, to give a width x height frame so that, turned a quarter, it fits the
     * surfaceWidth x surfaceHeight display: the turned frame is height x width, scaled by the
     * smaller of the two fits. An empty surface leaves the frame as it is.
     */
    public static float[] scaledSize(float surfaceHeight, int surfaceWidth, float width, float height) {
        if (surfaceHeight <= 0f || surfaceWidth <= 0 || width <= 0f || height <= 0f) {
            return new float[]{width, height};
        }
        // Example: a 1920x1080 frame on a 1080x1920 surface gives min(1080/1080, 1920/1920) = 1,
        // keeping 1920x1080. On a 540x960 surface the scale is 0.5, giving 960x540.
        float scale = Math.min(surfaceWidth / height, surfaceHeight / width);
        return new float[]{width * scale, height * scale};
    }
}
