/*
 * Analytics data that carries one fixed sdk_version entry, whatever int the constructor receives.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public final class SdkVersionData extends HianalyticsBaseData {
    public SdkVersionData(int i) {
        if (i != 1) {
            put("sdk_version", "6.0.3.300");
            return;
        }
        put("sdk_version", "6.0.3.300");
    }
}
