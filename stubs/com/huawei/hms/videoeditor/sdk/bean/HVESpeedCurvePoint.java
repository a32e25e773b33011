// Stand-in of the HMS Video Editor SDK (not served): one point of a speed curve (time ratio,
// speed).
package com.huawei.hms.videoeditor.sdk.bean;

public class HVESpeedCurvePoint {
    public float timeFactor;
    public float speed;

    public HVESpeedCurvePoint(float timeFactor, float speed) {
        this.timeFactor = timeFactor;
        this.speed = speed;
    }
}
