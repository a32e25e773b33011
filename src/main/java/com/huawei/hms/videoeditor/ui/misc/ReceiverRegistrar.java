/*
 * Registers a broadcast receiver proxy so it can also receive broadcasts sent by other apps.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.pangle.receiver.BroadcastReceiverProxy;

public final class ReceiverRegistrar {
    /**
     * Registers the receiver with the exported flag.
     */
    public static Intent registerReceiver(Context context,
                                          BroadcastReceiverProxy receiver,
                                          IntentFilter filter) {
        // Returns the current sticky broadcast that matches the filter, or null if there is none.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
