/*
 * Binder interface for a remote callback. The nested proxy only keeps the remote IBinder and
 * returns it from asBinder.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteCallback extends IInterface {

    public static abstract class Stub extends Binder implements RemoteCallback {
        public static final int VERSION = 0;

        public static final class Proxy2 implements RemoteCallback {

            public final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
