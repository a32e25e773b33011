// Stand-in of the HMS Video Editor SDK (not served): the export settings given to
// HVEExportManager.startExport; the stand-in copies the source, so they are only kept.
package com.huawei.hms.videoeditor.sdk;

public class HVEVideoCfg {
    public final int width;
    public final int height;
    public final int bitrate;
    public final int frameRate;

    public HVEVideoCfg(int width, int height, int bitrate, int frameRate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }
}
