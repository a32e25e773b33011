// Stand-in of the HMS Video Editor SDK (not served): a ratio num:dem.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVERational {
    public final int num;
    public final int dem;

    public HVERational(int num, int dem) {
        this.num = num;
        this.dem = dem;
    }
}
