// Stand-in of the HMS Video Editor SDK (not served): a lane that keeps the effects appended to
// it with their times; nothing is rendered.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.ArrayList;
import java.util.List;

public class HVEEffectLane {
    private final int index;
    private final List<HVEEffect> effects = new ArrayList<>();

    public HVEEffectLane(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public List<HVEEffect> getEffects() {
        return effects;
    }

    public HVEEffect appendEffect(HVEEffect.Options options, long startTime, long duration) {
        HVEEffect effect = new HVEEffect(options, startTime, startTime + duration);
        effects.add(effect);
        renumber();
        return effect;
    }

    public HVEEffect replaceEffect(HVEEffect.Options options, int index, long startTime, long duration) {
        if (index < 0 || index >= effects.size()) {
            return null;
        }
        HVEEffect effect = new HVEEffect(options, startTime, startTime + duration);
        effects.set(index, effect);
        renumber();
        return effect;
    }

    public boolean removeEffect(int index) {
        if (index < 0 || index >= effects.size()) {
            return false;
        }
        effects.remove(index);
        renumber();
        return true;
    }

    private void renumber() {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).place(index, i);
        }
    }
}
