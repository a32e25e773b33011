// Stand-in of the HMS Video Editor SDK (not served): an effect keeps its material (name, id,
// path), its times, its place on an effect lane and the values the code sets; nothing is drawn.
package com.huawei.hms.videoeditor.sdk.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HVEEffect {
    public static class Options {
        private final String name;
        private final String effectId;
        private final String effectPath;

        public Options(String name, String effectId, String effectPath) {
            this.name = name;
            this.effectId = effectId;
            this.effectPath = effectPath;
        }

        public String getName() {
            return name;
        }

        public String getEffectId() {
            return effectId;
        }

        public String getEffectPath() {
            return effectPath;
        }
    }

    private final Options options;
    private final String uuid = UUID.randomUUID().toString();
    private final Map<String, Float> floatValues = new HashMap<>();
    private final Map<String, Integer> intValues = new HashMap<>();
    private long startTime;
    private long endTime;
    private int laneIndex = -1;
    private int index = -1;

    public HVEEffect(Options options, long startTime, long endTime) {
        this.options = options;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Options getOptions() {
        return options;
    }

    public String getUuid() {
        return uuid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return endTime - startTime;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    public int getIndex() {
        return index;
    }

    /** Used by the effect lane. */
    public void place(int laneIndex, int index) {
        this.laneIndex = laneIndex;
        this.index = index;
    }

    public void setFloatVal(String key, float value) {
        floatValues.put(key, value);
    }

    public float getFloatVal(String key) {
        Float value = floatValues.get(key);
        return value == null ? 0f : value;
    }

    public void setIntVal(String key, int value) {
        intValues.put(key, value);
    }

    public int getIntVal(String key) {
        Integer value = intValues.get(key);
        return value == null ? -1 : value;
    }
}
