package com.huawei.hms.videoeditor.ui.misc;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Explains why the storage permissions are asked for before asking again.
 */
public final class n41 implements ExplainReasonCallback {
    public final int kind;

    public n41(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "需要存储权限才能读取和保存视频", "确定", "取消");
    }
}
