/*
 * Runnable that defers one of two static calls on its owner to whoever runs it, with opcode 0
 * selecting the first.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.o;

public final class DispatchTask2 implements Runnable {
    public final int opcode;
    public final o owner;

    public DispatchTask2(o owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        o owner = this.owner;
        switch (opcode) {
            case 0:
                o.i(owner);
                return;
            // Any nonzero opcode, negatives included, lands here.
            default:
                o.k(owner);
                return;
        }
    }
}
