// Stand-in of the HMS Video Editor SDK (not served): the timeline keeps its lanes and the
// current time; its duration is the latest end of its video, audio and sticker lanes.
package com.huawei.hms.videoeditor.sdk;

import com.huawei.hms.videoeditor.sdk.lane.HVEAudioLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.HVEStickerLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

import java.util.ArrayList;
import java.util.List;

public class HVETimeLine {
    private final List<HVEVideoLane> videoLanes = new ArrayList<>();
    private final List<HVEAudioLane> audioLanes = new ArrayList<>();
    private final List<HVEStickerLane> stickerLanes = new ArrayList<>();
    private final List<HVEEffectLane> effectLanes = new ArrayList<>();
    private long currentTime;

    public HVEVideoLane appendVideoLane() {
        HVEVideoLane lane = new HVEVideoLane(videoLanes.size());
        videoLanes.add(lane);
        return lane;
    }

    public HVEAudioLane appendAudioLane() {
        HVEAudioLane lane = new HVEAudioLane(audioLanes.size());
        audioLanes.add(lane);
        return lane;
    }

    public HVEStickerLane appendStickerLane() {
        HVEStickerLane lane = new HVEStickerLane(stickerLanes.size());
        stickerLanes.add(lane);
        return lane;
    }

    public HVEEffectLane appendEffectLane() {
        HVEEffectLane lane = new HVEEffectLane(effectLanes.size());
        effectLanes.add(lane);
        return lane;
    }

    public HVEVideoLane getVideoLane(int index) {
        return index >= 0 && index < videoLanes.size() ? videoLanes.get(index) : null;
    }

    public HVEAudioLane getAudioLane(int index) {
        return index >= 0 && index < audioLanes.size() ? audioLanes.get(index) : null;
    }

    public HVEStickerLane getStickerLane(int index) {
        return index >= 0 && index < stickerLanes.size() ? stickerLanes.get(index) : null;
    }

    public HVEEffectLane getEffectLane(int index) {
        return index >= 0 && index < effectLanes.size() ? effectLanes.get(index) : null;
    }

    public List<HVEVideoLane> getAllVideoLane() {
        return videoLanes;
    }

    public List<HVEAudioLane> getAllAudioLane() {
        return audioLanes;
    }

    public List<HVEStickerLane> getAllStickerLane() {
        return stickerLanes;
    }

    public List<HVEEffectLane> getAllEffectLane() {
        return effectLanes;
    }

    public long getDuration() {
        long end = 0;
        List<HVELane> lanes = new ArrayList<>(videoLanes);
        lanes.addAll(audioLanes);
        lanes.addAll(stickerLanes);
        for (HVELane lane : lanes) {
            end = Math.max(end, lane.getEndTime());
        }
        return end;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    void setCurrentTime(long time) {
        currentTime = Math.max(0, Math.min(time, getDuration()));
    }
}
