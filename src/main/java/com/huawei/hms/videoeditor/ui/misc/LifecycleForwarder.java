/*
 * Lifecycle observer that sends each lifecycle event to one of two static handlers, chosen by the
 * kind given at construction. host and payload are cast to the types that handler needs, so they
 * must match the kind.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleForwarder implements LifecycleEventObserver {
    public final int kind;
    public final Object host;
    public final Object payload;

    public LifecycleForwarder(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        Object payload = this.payload;
        Object host = this.host;
        switch (kind) {
            // Kind 0 expects a MenuHostHelper host and a MenuProvider payload; any other kind
            // expects a LifecycleController host and a LifecycleJob payload, and a mismatch throws
            // ClassCastException.
            case 0:
                MenuHostHelper.b((MenuHostHelper) host, (MenuProvider) payload, lifecycleOwner, event);
                return;
            default:
                LifecycleController.a((LifecycleController) host, (LifecycleJob) payload, lifecycleOwner, event);
                return;
        }
    }
}
