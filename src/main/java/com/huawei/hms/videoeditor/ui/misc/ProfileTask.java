/*
 * Runnable that defers one of three static calls, each given the cast target, index and payload.
 * type selects the call: 0 goes to ProfileInstaller.b, 1 to ProfileInstaller.a, and any other
 * value to DeviceProfileWriter.a. The target must match the type chosen, or run fails with
 * ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

public final class ProfileTask implements Runnable {

    public final Object payload;
    public final int type;
    public final int index;
    public final Object target;

    public ProfileTask(Object target, int additionalCode, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.index = additionalCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Any type besides 0 and 1 falls to the default branch, so an unexpected code treats
        // target as a DeviceProfileWriter.
        switch (this.type) {
            case 0:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) this.target, this.index, this.payload);
                break;
            case 1:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) this.target, this.index, this.payload);
                break;
            default:
                DeviceProfileWriter.a((DeviceProfileWriter) this.target, this.index, this.payload);
                break;
        }

    }
}
