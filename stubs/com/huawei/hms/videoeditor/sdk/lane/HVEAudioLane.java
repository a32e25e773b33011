// Stand-in of the HMS Video Editor SDK (not served): a lane of sound assets.
package com.huawei.hms.videoeditor.sdk.lane;

public class HVEAudioLane extends HVELane {
    public HVEAudioLane(int index) {
        super(index);
    }
}
