// Stand-in of the HMS Video Editor SDK (not served): export constants.
package com.huawei.hms.videoeditor.sdk.util;

public final class Constants {
    public static final int FRAME_RATE_20 = 20;

    private Constants() {
    }
}
