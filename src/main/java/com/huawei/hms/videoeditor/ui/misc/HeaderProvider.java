/*
 * Source of optional HTTP headers; getHeaders may return null.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.Nullable;

import java.util.Map;

public interface HeaderProvider {
    @Nullable
    Map getHeaders();
}
