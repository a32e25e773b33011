/*
 * Holds network-detection state and two single-thread executors, one for submitting tasks and one
 * for executing them, and provides two static checks over cached records. classifyRange looks at
 * network and signal records whose timestamps fall in a window, and isNoContent looks at the most
 * recent recorded response.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.LimitQueue;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class NetDetectPolicy {

    public final NetDiagState diagState;
    public final ExecutorService executeExecutor;
    public final ExecutorService submitExecutor;
    public final LimitQueue<Boolean> results;
    public boolean enabled = true;
    public int lastStatus = -1;
    public int counter = 0;
    public long lastTime = 0;
    public CountDownLatch latch = null;

    public NetDetectPolicy(NetDiagState netDiagState) {
        this.diagState = netDiagState;
        this.submitExecutor = ExecutorsUtils.newSingleThreadExecutor("netdiag_submit_task");
        this.executeExecutor = ExecutorsUtils.newSingleThreadExecutor("netdiag_execute_task");
        // max evaluates to 4, so the results queue is created with a limit of 4.
        int max = Math.max(2, 3) + 1;
        this.results = new LimitQueue<>(max, false);
    }

    /**
     * Classifies the records inside [j, j2]: 1 or 2 when network records are found,
     * 3 when the signal records there hold more than one distinct key, else 0.
     */
    public static int classifyRange(long j, long j2) {
        NetworkInfoCache instance = NetworkInfoCache.INSTANCE;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        LimitQueue<NetworkInfoBase> mapSet = instance.queue;
        for (int i = 0; i < mapSet.size(); i++) {
            NetworkInfoBase mapSet2 = mapSet.get(i);
            // Both bounds are inclusive, so a record stamped exactly j or j2 is counted.
            if (j <= mapSet2.getTime() && mapSet2.getTime() <= j2) {
                linkedHashSet.add(mapSet2.getPrimaryKey());
                linkedHashSet2.add(mapSet2.getSecondaryKey());
            }
        }
        // Primary keys take precedence: the result is 1 if any primary key was collected, 2 if
        // only secondary keys were, and 0 otherwise, in which case the signal records are checked
        // next.
        int i2 = !linkedHashSet.isEmpty() ? 1 : !linkedHashSet2.isEmpty() ? 2 : 0;
        if (i2 == 0) {
            SignalInfoProvider instance2 = SignalInfoProvider.INSTANCE;
            // The signal queue is scanned only when it holds at least two records, because a
            // single record cannot supply two distinct keys.
            if (instance2.queue.size() > 1) {
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                LinkedHashSet linkedHashSet4 = new LinkedHashSet();
                LimitQueue<SignalInfo> mapSet3 = instance2.queue;
                for (int i3 = 0; i3 < mapSet3.size(); i3++) {
                    SignalInfo mapSet4 = (SignalInfo) mapSet3.get(i3);
                    if (j <= mapSet4.getTime() && mapSet4.getTime() <= j2) {
                        linkedHashSet3.add(mapSet4.getKey());
                        linkedHashSet4.add(mapSet4.getKey());
                    }
                }
                if (linkedHashSet3.size() > 1 || linkedHashSet4.size() > 1) {
                    i2 = 3;
                }
            }
        }
        return i2;
    }

    // True when the latest recorded response has status 204.
    public static boolean isNoContent() {
        boolean noContent;
        ConnectionMetrics instance = ConnectionMetrics.INSTANCE;
        List records = instance.getRecorder().getRecords();
        // A null or empty record list counts as not 204.
        if (records != null && !records.isEmpty()) {
            // Only the last element is checked, so an earlier 204 followed by any other status
            // gives false.
            noContent = ((ResponseRecord) records.get(records.size() - 1)).getStatusCode() == 204;
        } else {
            noContent = false;
        }
        return noContent;
    }
}
