/*
 * Finds an effect lane for a new effect.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.List;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

/** Effect-lane lookup of the filter and effect panels. */
public final class EffectLanes {
    private EffectLanes() {
    }

    /**
     * The first effect lane with no effect overlapping the span from startTime lasting duration
     * ms, or a new effect lane when every lane has one there.
     */
    public static HVEEffectLane findFreeLane(HuaweiVideoEditor editor, long startTime, long duration) {
        // Lanes are scanned in the timeline's order and the first free one is returned. A new lane
        // is appended only when none is free.
        HVETimeLine timeLine = editor.getTimeLine();
        long endTime = startTime + duration;
        for (HVEEffectLane lane : timeLine.getAllEffectLane()) {
            boolean free = true;
            List<HVEEffect> effects = lane.getEffects();
            for (HVEEffect effect : effects) {
                // Spans are half-open, so touching ends do not clash. For example, an effect from
                // 0 to 5000 and a span from 5000 to 8000 give 0 < 8000 but not 5000 < 5000, so the
                // lane is free.
                if (effect.getStartTime() < endTime && startTime < effect.getEndTime()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return lane;
            }
        }
        return timeLine.appendEffectLane();
    }
}
