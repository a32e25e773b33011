/*
 * Acts as the result listener for one pending request. On a result it removes its key from the
 * shared PendingRequestRegistry map and sets its completion flag. When that removal leaves the map
 * empty, it reports that all requests have completed.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingRequestCallback implements ResultListener {

    public final String requestKey;
    public final AtomicBoolean completedFlag;

    public PendingRequestCallback(String requestKey, AtomicBoolean completedFlag) {
        this.requestKey = requestKey;
        this.completedFlag = completedFlag;
    }

    @Override
    public final void onResult(Object result) {

        RequestResult parsed = (RequestResult) result;

        HashMap requests = PendingRequestRegistry.pendingRequests;
        requests.remove(requestKey);

        completedFlag.set(true);

        // Only the callback whose removal empties the map calls onAllCompleted(true).
        if (requests.size() == 0) {
            PendingRequestRegistry.onAllCompleted(true);
        }
    }
}
