/*
 * Subclasses pgla with four empty methods, so calling any of them has no effect.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.volcengine.mobsecBiz.matrix.pgla;

public class ProtectionStub extends pgla {
    private static final void Bill() {
    }

    public static final void Louis() {
    }

    public static final void Zeoy() {
    }

    public strictfp void Francies() {
    }
}
