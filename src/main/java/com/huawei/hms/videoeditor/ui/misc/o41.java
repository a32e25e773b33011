package com.huawei.hms.videoeditor.ui.misc;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Sends the user to the app's settings for permissions that were refused for good.
 */
public final class o41 implements ForwardToSettingsCallback {
    public final int kind;

    public o41(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动开启存储权限", "确定", "取消");
    }
}
