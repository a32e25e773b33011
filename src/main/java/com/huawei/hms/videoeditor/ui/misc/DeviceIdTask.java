/*
 * Polls the SDK client for a device id, re-posting itself on its handler until a usable id
 * appears, then stores it in shared preferences.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Handler;
import android.text.TextUtils;

public final class DeviceIdTask extends HandlerTask {
    public DeviceIdTask(Handler handler) {
        super(handler);
    }

    @Override
    public final void run() {
        String deviceId = ClientHolder.sdk.client.fetchDeviceId();
        // An empty id or the literal "0" counts as not ready.
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            // Try again until a device id is available
            if (this.delay > 0L) {
                // A positive delay spaces out retries; otherwise the task is re-queued
                // immediately.
                this.handler.postDelayed(this, this.delay);
            } else {
                this.handler.post(this);
            }
            return;
        }
        // The id is persisted under the "device_id" key.
        ClientHolder.getInstance().appContext.edit().putString("device_id", deviceId).apply();
        new StringBuilder("[DeviceIdTask] did is ").append(deviceId);
    }
}
