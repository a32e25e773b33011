/*
 * Static helpers for path geometry: closing a resource quietly, reading display density, measuring
 * a matrix's scale, and trimming a path to a fraction of its length. The PathMeasure, the two
 * scratch Paths and the four-float buffer come from ThreadLocals. Each thread therefore reuses its
 * own copies, and threads never share them. Callers should not keep these objects between calls,
 * because the next call on the same thread overwrites them.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class PathUtils2 {
    /**
     * This is √2/2, so (HALF_SQRT2, HALF_SQRT2) is a vector of length 1.
     */
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0) / 2.0);
    public static final ThreadLocal<PathMeasure> pathMeasures = new ThreadLocal() {
        @Override
        public final PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal<Path> segmentPaths = new ThreadLocal() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> tempPaths = new ThreadLocal() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<float[]> pointBuffers = new ThreadLocal() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };

    /**
     * Null is ignored. Checked exceptions from close are swallowed, but runtime exceptions are
     * rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }
        }
    }

    public static float getDisplayDensity() {
        // The density comes from system Resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    // Maps a unit-length diagonal vector through the matrix and returns its resulting length.
    public static float measureMatrixScale(Matrix matrix) {
        // The buffer holds the origin in slots 0–1 and the vector tip in slots 2–3. Subtracting
        // them after mapping cancels any translation. For example, scaling x by 2 and y by 1 gives
        // hypot(1.414, 0.707) ≈ 1.58.
        float[] points = pointBuffers.get();
        float[] unitVector = new float[2];
        unitVector[0] = HALF_SQRT2;
        unitVector[1] = HALF_SQRT2;
        points[0] = 0.0f;
        points[1] = 0.0f;
        System.arraycopy(unitVector, 0, points, 2, 2);
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    // Cuts the path down to the [start, end] fraction of its length, shifted by offset and wrapped around.
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = pathMeasures.get();
        Path segmentPath = segmentPaths.get();
        Path tempPath = tempPaths.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // The path is left as it is when start is 1 and end is 0, when it is shorter than one
        // unit, or when end − start is within 0.01 of a full length.
        if (start == 1.0f && end == 0.0f) {
            PathOpHelper.finish();
        } else if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
            PathOpHelper.finish();
        } else {
            // The fractions become distances, are put in order, then shifted by offset. For
            // example, with length 100, start 0.2, end 0.5 and offset 0.9, the values 20 and 50
            // become 110 and 140, and wrapping gives 10 and 40.
            float startLength = length * start;
            float endLength = length * end;
            start = Math.min(startLength, endLength);
            end = Math.max(startLength, endLength);
            float offsetLength = length * offset;
            start += offsetLength;
            end += offsetLength;
            if (start >= length && end >= length) {
                start = MathUtils.floorMod(start, length);
                end = MathUtils.floorMod(end, length);
            }
            if (start < 0.0f) {
                start = MathUtils.floorMod(start, length);
            }
            if (end < 0.0f) {
                end = MathUtils.floorMod(end, length);
            }
            // Equal ends after wrapping mean an empty segment, so the path is cleared.
            if (start == end) {
                path.reset();
                PathOpHelper.finish();
                return;
            }
            // When start lies past end, the segment crosses the path's origin, so start becomes
            // negative; for example, 80 and 30 give −20 and 30.
            if (start >= end) {
                start -= length;
            }
            segmentPath.reset();
            // getSegment clamps distances to [0, length], so a negative start or an end past the
            // length yields only the in-range part, and the branches below add the wrapped
            // remainder.
            pathMeasure.getSegment(start, end, segmentPath, true);
            // For example, 90 to 120 gives 90–100 here plus 0–20; in the other branch, −20 to 30
            // gives 0–30 plus 80–100.
            if (end > length) {
                tempPath.reset();
                pathMeasure.getSegment(0.0f, end % length, tempPath, true);
                segmentPath.addPath(tempPath);
            } else if (start < 0.0f) {
                tempPath.reset();
                pathMeasure.getSegment(start + length, length, tempPath, true);
                segmentPath.addPath(tempPath);
            }
            path.set(segmentPath);
            PathOpHelper.finish();
        }
    }
}
