/*
 * Holds a curve sampled as ascending float positions with int values, and resamples it at new
 * positions. Each new position takes the matching sample, the nearest end value when it lies
 * outside the range, or a blend of the two neighbouring values.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Arrays;
import com.airbnb.lottie.utils.GammaEvaluator;

public final class SampledCurve {
    /**
     * Must be sorted ascending for the binary search, and as long as ys, since the end check
     * compares search positions with ys.length.
     */
    public final float[] xs;
    public final int[] ys;

    public SampledCurve(float[] fArr, int[] iArr) {
        this.xs = fArr;
        this.ys = iArr;
    }

    public final SampledCurve interpolate(float[] positions) {
        int[] values = new int[positions.length];
        for (int nextPosition=0; nextPosition < positions.length; ++nextPosition) {
            float position = positions[nextPosition];
            // A miss returns -(insertionPoint) - 1; the else branch turns it back into the index
            // of the first larger sample.
            int searchIndex = Arrays.binarySearch(this.xs, position);
            int curveValue;
            float f5;
            float f2;
            if (searchIndex >= 0) {
                curveValue =  this.ys[searchIndex];
            } else {
                // Insertion point 0 means the position lies before the first sample, so the first
                // value is used.
                if ((searchIndex = -(searchIndex + 1)) == 0) {
                    curveValue = this.ys[0];
                } else {
                    // past the last sample: clamp to the last value
                    if (searchIndex == this.ys.length) {
                        curveValue = this.ys[this.ys.length - 1];
                    } else {
                        f5 = this.xs[searchIndex - 1];
                        // Fraction of the way between the neighbours, e.g. xs {0, 4} and position
                        // 1 gives 1 / 4 = 0.25.
                        f2 = (position - f5) / (this.xs[searchIndex] - f5);
                        // Lottie's GammaEvaluator blends the two neighbouring ints as packed
                        // colours by that fraction.
                        curveValue= GammaEvaluator.evaluate(f2, this.ys[searchIndex - 1], this.ys[searchIndex]);
                    }
                }
            }
            values[nextPosition] = curveValue;
        }

        // The new curve keeps the caller's positions array itself as its xs, so later changes to
        // that array show in the result.
        return new SampledCurve(positions, values);
    }
}
