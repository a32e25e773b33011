/*
 * Binder callback that publishes a DeviceIdInterface handle on its owning DeviceIdClient when the
 * service binds and clears it when the service disconnects. Callers read the owner's service
 * field, which is null before binding, after disconnection, or when the binder is null.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdClient owner;

    public DeviceIdConnection(DeviceIdClient owner) {
        this.owner = owner;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdClient tdPush = this.owner;
        int transactionCode = DeviceIdInterface.Stub.transactionCode;
        DeviceIdInterface tempInterface;
        if (iBinder == null) {
            tempInterface = null;
        } else {
            // In the same process the binder returns the local implementation directly; in any
            // other case it is wrapped in a Proxy that forwards calls over IPC, the usual AIDL
            // pattern.
            IInterface iInterface = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (iInterface != null && iInterface instanceof DeviceIdInterface) {
                tempInterface = (DeviceIdInterface) iInterface;
            } else {
                tempInterface = new DeviceIdInterface.Stub.Proxy(iBinder);
            }
        }

        tdPush.service = tempInterface;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.owner.service = null;
    }
}
