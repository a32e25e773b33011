/*
 * Builds interpolators over a list of curve values, choosing the type by a kind code fixed at
 * construction. The constructor taking curve pairs first aligns each pair's sample positions and
 * always uses kind 0. The other constructor passes its list through unchanged.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class InterpolatorFactory extends CurveValueBase {
    public final int kind;

    public InterpolatorFactory(ArrayList<Pair<SampledCurve, SampledCurve>> curves) {
        super(0, mergePositions(curves));
        this.kind = 0;
    }

    public InterpolatorFactory(int kind, ArrayList curves) {
        super(0, curves);
        this.kind = kind;
    }

    // Gives both curves of a pair the same sorted, de-duplicated positions when their lengths differ.
    private static ArrayList<Pair<SampledCurve, SampledCurve>> mergePositions(ArrayList<Pair<SampledCurve, SampledCurve>> curves) {
        for (int i = 0; i < curves.size(); i++) {
            Pair<SampledCurve, SampledCurve> pair = curves.get(i);
            SampledCurve startCurve = pair.first;
            SampledCurve endCurve = pair.second;
            // Pairs with a null side or equal position counts are stored back as they were; equal
            // counts are not checked for equal values.
            if (startCurve != null && endCurve != null && (startCurve.positions.length != endCurve.positions.length)) {
                float[] values = new float[startCurve.positions.length + endCurve.positions.length];
                System.arraycopy(startCurve.positions, 0, values, 0, startCurve.positions.length);
                System.arraycopy(endCurve.positions, 0, values, startCurve.positions.length, endCurve.positions.length);
                Arrays.sort(values);

                // NaN compares unequal to everything, so the first sorted value is always kept;
                // later values are kept only when they differ from the last kept one.
                float prev = Float.NaN;
                int i2 = 0;
                for (int j = 0; j < values.length; j++) {
                    float x = values[j];
                    if (x != prev) {
                        values[i2++] = x;
                        prev = values[j];
                    }
                }
                // Example: positions [0, 0.5, 1] and [0, 1] merge to [0, 0, 0.5, 1, 1], then
                // shrink to [0, 0.5, 1].
                values = Arrays.copyOfRange(values, 0, i2);

                pair = new Pair<>(startCurve.withPositions(values), endCurve.withPositions(values));
            }
            curves.set(i, pair);
        }
        return curves;
    }

    @Override
    public Interpolator2 createInterpolator() {
        // Kinds 0 and 1 give a TypedInterpolator with that kind; any other value gives a
        // ListInterpolator.
        switch (kind) {
            case 0:
                return new TypedInterpolator(0, (List) curves);
            case 1:
                return new TypedInterpolator(1, (List) curves);
            default:
                return new ListInterpolator((List) curves);
        }
    }
}
