/*
 * Forwards non-empty messages to an external library's reporting call, passing a fixed code, the
 * value in the config's a field and the Context held in its b field.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.pbly;

public final class SdkReporter implements ms.bz.bd.c.Pgl.n0.pgla {
    public final ms.bz.bd.c.Pgl.m0 config;

    public SdkReporter(ms.bz.bd.c.Pgl.m0 config) {
        this.config = config;
    }

    @Override
    public final void a(String message) {
        ms.bz.bd.c.Pgl.m0 config = this.config;
        long handle = config.a;
        // A value of -1 in the config's a field, or a null or empty message, makes this return
        // without reporting anything.
        if (handle == -1 || TextUtils.isEmpty(message)) {
            return;
        }
        Context context = config.b;
        SparseArray<pbly.pgla> handlers = pbly.a;
        pgla.a(33554433, 0, handle, message, context);
    }
}
