/*
 * Serves as the forward-to-settings step of a PermissionX request. The dialog lists the
 * permissions that were refused for good, and its confirm button leads to the app's settings page.
 * The text is the same for every screen index.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Sends the user to the app's settings page when a needed permission was refused for good; the
 * index names the screen asking.
 */
public final class StorageForwardToSettingsCallback implements ForwardToSettingsCallback {
    public final int screen;

    public StorageForwardToSettingsCallback(int i) {
        this.screen = i;
    }

    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "您需要在设置中手动开启存储权限", "去设置", "取消");
    }
}
