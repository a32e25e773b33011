/*
 * Immutable description of a trim-path shape: start, end and offset float keyframes plus an index
 * and a visibility flag. createContent turns it into a ShapeGroup bound to the animation host.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class TrimPathContent implements ContentFactory {
    public final FloatKeyframes end;
    public final int index;
    public final boolean visible;
    public final FloatKeyframes offset;
    public final FloatKeyframes start;

    public TrimPathContent(String name, int index, FloatKeyframes start, FloatKeyframes end, FloatKeyframes offset, boolean visible) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.visible = visible;
    }

    @Override
    public final Content createContent(DrawingContext drawingContext, RequestResult requestResult, AnimationHost animationHost) {
        // Only the animation host and this description reach the group, and each call builds a new
        // ShapeGroup.
        return new ShapeGroup(animationHost, this);
    }

    @Override
    public final String toString() {
        return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
    }
}
