/*
 * Wraps a list of shape entries, either a new empty ArrayList or a list passed in and stored as
 * is. The first entry decides whether the content is closed or open, and applyToPath trims a Path,
 * reading each entry as a TrimSegment.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableShapeData implements ResultList {
    public final List shapes;

    public AnimatableShapeData() {
        shapes = new ArrayList<>();
    }

    public AnimatableShapeData(ArrayList result) {
        shapes = result;
    }

    @Override
    public boolean isSingleClosedPath() {
        // True only for exactly one entry that is closed; an empty list gives false without
        // reading any entry.
        return shapes.size() == 1 && ((Pair) shapes.get(0)).isClosed();
    }

    @Override
    public List getShapes() {
        return shapes;
    }

    @Override
    public Interpolator2 createContent() {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        if (((Pair) shapes.get(0)).isClosed()) {
            return new ClosedInterpolator(shapes);
        } else {
            return new OpenInterpolator(shapes);
        }
    }

    public void applyToPath(Path path) {
        // Segments are applied from the last to the first.
        for (int i = shapes.size() - 1; i >= 0; i--) {
            TrimSegment segment = (TrimSegment) shapes.get(i);
            ThreadLocal cache = PathUtils2.threadCache;
            // Null or hidden segments are skipped. Start and end are divided by 100 and offset by
            // 360, so a start of 50 gives 0.5 and an offset of 90 gives 0.25.
            if (segment != null && !segment.hidden) {
                PathUtils2.trimPath(path, segment.start.getFloatValue() / 100.0F,
                        segment.end.getFloatValue() / 100.0F, segment.offset.getFloatValue() / 360.0F);
            }
        }
    }
}
