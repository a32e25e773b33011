/*
 * Single-method contract that produces an lg from a v4 and a bw.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface mg {
    lg a(v4 input, bw httpContext);
}
