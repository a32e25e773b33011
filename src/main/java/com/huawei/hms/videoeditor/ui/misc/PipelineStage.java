/*
 * Single-method callback that works on Lottie contents through a ListIterator, so it can edit the
 * list in place.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

public interface PipelineStage {
    void process(ListIterator<Content> iterator);
}
