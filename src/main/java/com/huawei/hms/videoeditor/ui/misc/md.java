/*
 * Abstract wb0 base whose subclasses supply a request call returning kb, a boolean check and a
 * method taking s31.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public abstract class md implements wb0 {
    public abstract kb a(String str, jb fetchRequest, sw waitPolicy, bw httpContext) throws IOException, gw;

    public abstract boolean g();

    public abstract void z0(s31 duration);
}
