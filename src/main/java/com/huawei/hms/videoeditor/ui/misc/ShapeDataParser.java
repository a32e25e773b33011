/*
 * Reads a shape object of closed flag (c), vertices (v), in-tangents (i) and out-tangents (o),
 * possibly wrapped in an array, into ShapeData made of cubic curves. Tangents are offsets from
 * their vertex: the curve from vertex k-1 to k has control points vertex[k-1]+out[k-1] and
 * vertex[k]+in[k]. A closed shape adds one curve from the last vertex back to the first.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {

    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * Index order here is the switch order below: 0 closed, 1 vertices, 2 in-tangents, 3
     * out-tangents.
     */
    public static final ValueReader.Options NAMES = ValueReader.Options.of("c", "v", "i", "o");

    @Override
    public final Object parse(ValueReader valueReader, float scale) throws IOException {
        boolean closed = false;

        // the shape may be wrapped in an array
        if (valueReader.peek() == 1) {
            valueReader.beginArray();
        }

        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        valueReader.beginObject();
        while (valueReader.hasNext()) {
            switch (valueReader.selectName(NAMES)) {
                case 0:
                    closed = valueReader.nextBoolean();
                    break;
                case 1:
                    vertices = ValueUtils.readPoints(valueReader, scale);
                    break;
                case 2:
                    inTangents = ValueUtils.readPoints(valueReader, scale);
                    break;
                case 3:
                    outTangents = ValueUtils.readPoints(valueReader, scale);
                    break;
                // Unknown keys are skipped with their values, so extra fields are ignored.
                default:
                    valueReader.skipName();
                    valueReader.skipValue();
            }
        }
        valueReader.endObject();

        if (valueReader.peek() == 2) {
            valueReader.endArray(); // closes the wrapping array
        }

        // All three point lists are required; a missing c just leaves the shape open.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // An empty vertex list gives an open shape at the origin with no curves, even when c was
        // true.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }

        // Both tangent lists must be at least this long, or get throws IndexOutOfBoundsException.
        int length = vertices.size();

        PointF vertex = vertices.get(0);
        List<CubicCurveData> pointList = new ArrayList<>(length);

        // Example: vertex0 (0,0) with out0 (1,0) and vertex1 (10,0) with in1 (-1,0) give controls
        // (1,0) and (9,0) ending at (10,0); n vertices give n-1 curves here.
        for (int i = 1; i < length; i++) {
            PointF currentVertex = vertices.get(i);
            PointF previousVertex = vertices.get(i - 1);

            PointF previousOutTangent = outTangents.get(i - 1);
            PointF currentInTangent = inTangents.get(i);

            PointF shapeCp1 = Clamp.addPoints(previousVertex, previousOutTangent);
            PointF shapeCp2 = Clamp.addPoints(currentVertex, currentInTangent);
            pointList.add(new CubicCurveData(shapeCp1, shapeCp2, currentVertex));
        }

        // Closing curve: from the last vertex using its out-tangent, back to vertex 0 using
        // in-tangent 0.
        if (closed) {
            PointF currentVertex = vertices.get(0);
            PointF previousVertex = vertices.get(length - 1);

            PointF previousOutTangent = outTangents.get(length - 1);
            PointF currentInTangent = inTangents.get(0);

            PointF shapeCp1 = Clamp.addPoints(previousVertex, previousOutTangent);
            PointF shapeCp2 = Clamp.addPoints(currentVertex, currentInTangent);
            pointList.add(new CubicCurveData(shapeCp1, shapeCp2, currentVertex));
        }

        return new ShapeData(vertex, closed, pointList);
    }

}
