/*
 * Runnable that finishes the activity held by its owner when run; owner and activity must be
 * non-null.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class FinishActivityTask2 implements Runnable {
    public final com.alipay.sdk.m.c0.d owner;

    public FinishActivityTask2(com.alipay.sdk.m.c0.d owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.finish();
    }
}
