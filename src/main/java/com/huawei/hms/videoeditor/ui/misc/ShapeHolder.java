/*
 * Holds one shape: the name is fixed at construction, the label starts empty, and segments, fill,
 * style and transform are assigned later.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.List;

public final class ShapeHolder {

    public List<SegmentInfo> segments;
    public String label;
    public FillInfo fillInfo;
    public StyleInfo style;
    public TransformInfo transform;
    public final String name;

    /**
     * Default shape holder.
     *
     * @param shapeName The shape name.
     */
    public ShapeHolder(String shapeName) {
        super();
        this.label = "";
        this.name = shapeName;
    }
}
