/*
 * Scores group i as the sum of each tree's output times that tree's weight, e.g. outputs 2 and 3
 * with weights 0.5 and 1 give 4.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class WeightedSumFunction extends GBTree {
    public float[] weights;

    @Override
    public final float predict(FeatureVector featureVector, int i) {
        // weights must hold at least as many entries as group i has trees.
        BaseTree[] baseTrees = trees[i];
        int length = baseTrees.length;
        float f = 0.0f;
        for (int i2 = 0; i2 < length; i2++) {
            float f2 = this.weights[i2];
            f = (((RegressionTree) baseTrees[i2]).predict(featureVector) * f2) + f;
        }
        return f;
    }

    @Override
    public final void load(ModelParams modelParams, ByteReader byteReader, boolean z) throws IOException {
        super.load(modelParams, byteReader, z);
        // Weights are read as a long count followed by that many floats, and only when
        // config.flags is nonzero.
        if (this.config.flags != 0) {
            this.weights = byteReader.readFloats((int) byteReader.readLong());
        }
    }
}
