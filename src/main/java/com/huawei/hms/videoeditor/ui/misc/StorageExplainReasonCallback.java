/*
 * Serves as the explain step of a PermissionX request. onExplainReason shows the reason dialog for
 * the permissions still denied, with confirm and cancel buttons, and uses the same text whatever
 * the screen index.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Explains, before asking, why the storage permissions are needed; the index names the screen
 * asking.
 */
public final class StorageExplainReasonCallback implements ExplainReasonCallback {
    public final int screen;

    public StorageExplainReasonCallback(int i) {
        this.screen = i;
    }

    @Override
    public final void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "需要存储权限来读取和保存您的视频、音频和图片", "确定", "取消");
    }
}
