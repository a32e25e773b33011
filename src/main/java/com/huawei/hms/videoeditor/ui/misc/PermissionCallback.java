/*
 * Callback that receives a forward scope and a list of permission strings, both marked non-null.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import java.util.List;
import com.permissionx.guolindev.request.ForwardScope;

public interface PermissionCallback {
    void onPermissionResult(@NonNull ForwardScope scope, @NonNull List<String> list);
}
