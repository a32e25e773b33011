package com.huawei.hms.videoeditor.ui.misc;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Sends the user to the app settings for permissions refused for good (CopyExtractionActivity
 * passes 4); every caller shows the same prompt.
 */
public final class o41 implements ForwardToSettingsCallback {
    public final int a;

    public o41(int a) {
        this.a = a;
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", "取消");
    }
}
