package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives the scope and the list of permission names for a request; neither may be null.
 */
public interface PermissionCallback {
    void onPermissionResult(@NonNull PermissionScope scope, @NonNull List<String> list);
}
