/*
 * Network analytics record that starts with an SDK version and DNS subtype entry. It also copies a
 * configured tag into the analytics helper, at most once per process.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.network.NetworkKit;

public final class NetworkHianalyticsData extends HianalyticsBaseData {
    /**
     * Shared across threads; volatile so other threads see the update once the synchronized block
     * has set it.
     */
    public static volatile boolean applied;

    public NetworkHianalyticsData() {
        put("sdk_version", "6.0.3.300");
        put("dns_subtype", "httpdns");
    }

    public static void applyHaTag() {
        synchronized (NetworkHianalyticsData.class) {
            if (!applied) {
                String option = NetworkKit.getInstance().getOption("core_ha_tag");
                if (!option.isEmpty()) {
                    HianalyticsHelper.getInstance().setHaTag(option);
                }
                // Set even when the option is empty, so later calls never look up the option
                // again.
                applied = true;
            }
        }
    }
}
