// Stand-in of the HMS Video Editor SDK (not served): a filter effect run by a script; a value set
// through its action is kept like any effect value.
package com.huawei.hms.videoeditor.sdk.effect.impl;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

public class ScriptableFilterEffect extends HVEEffect {
    public ScriptableFilterEffect(Options options, long startTime, long endTime) {
        super(options, startTime, endTime);
    }

    public void setFloatValAction(String key, float value) {
        setFloatVal(key, value);
    }
}
