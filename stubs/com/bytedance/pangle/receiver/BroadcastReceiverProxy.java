// Plain stand-in of the Pangle plugin framework's receiver base.
package com.bytedance.pangle.receiver;

import android.content.BroadcastReceiver;

public abstract class BroadcastReceiverProxy extends BroadcastReceiver {
}
